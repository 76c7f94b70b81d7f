// Stand-in backend (stubs/server) for the app's real server, which can't be had: the command that starts it.
package server;

/**
 * {@code java -cp <classes and gson> server.ServerMain [port] [seed.json]} serves the app's paths on
 * 127.0.0.1:port (8080 by default) from the seed file (stubs/server/seed.json by default) until stopped.
 */
public class ServerMain {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port, args.length > 1 ? args[1] : null).start();
        System.out.println("stand-in server on " + server.getBaseUrl() + " (" + server.paths().size() + " paths)");
    }
}
