/*
 * Prints each message to standard output, prefixed with ">>>".
 */
package commonclasses;

public class Logger {

    public static void  print(String print) {
        System.out.println(">>>" + print);
    }
}
