/*
 * Prints a fixed version string to standard output when run.
 */
package air.com.daralhayat.AlHayat;

public class GetVersionCode {

    public static void main(String[] args) {
        System.out.println("7.2.56");
    }
}
