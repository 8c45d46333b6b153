// Stand-in for the app's content server (https://www.app-content.example): serves the files
// stored under stubs/content for the path asked, 404 for any other path.
// Run from the project's root: java stubs/content/server/ContentServer.java PORT
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ContentServer {
   public static HttpServer start(int port) throws Exception {
      Path root = Path.of("stubs/content").toAbsolutePath();
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", exchange -> {
         Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
         byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
         exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
         if (body != null) exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }

   public static void main(String[] args) throws Exception {
      start(Integer.parseInt(args[0]));
   }
}
