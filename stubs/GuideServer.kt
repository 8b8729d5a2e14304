// Stand-in for the cloud API, which can't be had here: answers each brand's guide page address.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object GuideServer {

    fun start(): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/guide") { exchange ->
            val brand = exchange.requestURI.query.orEmpty().substringAfter("brand=", "")
            val (code, body) = if (brand.isEmpty()) 400 to ""
            else 200 to "http://127.0.0.1:${server.address.port}/guide/${brand.lowercase()}.html"
            exchange.sendResponseHeaders(code, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        return server
    }

}
