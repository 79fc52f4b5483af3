// Stand-in for the game's launcher (not the real game): reads console lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main {
    public static void main(String[] modClasses) throws Exception {
        Host host = new Host(System.out, modClasses);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!host.isStopped() && (line = in.readLine()) != null) {
            try {
                host.apply(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        host.apply("stop");
    }
}
