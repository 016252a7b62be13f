// Stand-in for the exchange-rate web service that CurrencyActivity asks: a small HTTP server on
// 127.0.0.1 that answers GET /latest?base=XXX with {"base", "date", "rates"}, computed from the
// fixed table of rates per euro below (sample values, not market data). A base the table lacks
// gets HTTP 400 with {"error"}. Start it alone with: java -cp target/classes exchangerates.RatesServer PORT
package exchangerates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RatesServer {

    static final String DATE = "2026-12-01";
    static final Map<String, Double> PER_EURO = new LinkedHashMap<>();

    static {
        PER_EURO.put("EUR", 1.0);
        PER_EURO.put("USD", 1.08);
        PER_EURO.put("GBP", 0.85);
        PER_EURO.put("CHF", 0.95);
        PER_EURO.put("JPY", 160.0);
        PER_EURO.put("CAD", 1.48);
        PER_EURO.put("AUD", 1.64);
        PER_EURO.put("SEK", 11.5);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/latest", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String base = null;
                for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                    if (pair.startsWith("base=")) {
                        base = pair.substring(5);
                    }
                }
                Double baseRate = PER_EURO.get(base);
                String body;
                if (baseRate == null) {
                    body = "{\"error\": \"unknown base currency\"}";
                } else {
                    StringBuilder rates = new StringBuilder();
                    for (Map.Entry<String, Double> rate : PER_EURO.entrySet()) {
                        rates.append(rates.length() == 0 ? "" : ", ")
                                .append('"').append(rate.getKey()).append("\": ").append(rate.getValue() / baseRate);
                    }
                    body = "{\"base\": \"" + base + "\", \"date\": \"" + DATE + "\", \"rates\": {" + rates + "}}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(baseRate == null ? 400 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Rates served at http://127.0.0.1:" + server.getAddress().getPort() + "/latest");
    }
}
