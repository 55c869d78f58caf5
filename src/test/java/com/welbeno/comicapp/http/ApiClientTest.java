/*
 * Checks that ApiClient's comic service turns real HTTP replies into ResponseDateT objects. Each
 * test starts a JDK HttpServer on a free loopback port and writes its URL into the comicapp.server
 * system property. reply registers fixed JSON answers per path. tearDown stops the server and
 * clears the property, so later tests do not reach a closed port.
 */
package com.welbeno.comicapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbeno.comicapp.AppRun;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.sun.net.httpserver.HttpServer;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.welbeno.comicapp.bean.comic.NavTips;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class ApiClientTest {
    /**
     * A new server is made for each test in setUp; reply can register paths even after it has
     * started.
     */
    private HttpServer server;

    /**
     * Every request on the path gets status 200 and the same JSON, whatever its method or query.
     * The length sent is the UTF-8 byte count and not the character count: "海贼王" is 3 characters
     * but 9 bytes.
     */
    private void reply(String path, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // The port is only known after binding, so the property can only be set after the server
        // is created.
        System.setProperty("comicapp.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("comicapp.server");
    }

    @Test
    public void serverRepliesParseIntoResponseDateT() {
        // The code goes out as the JSON number 200 and is asserted as the string "200", so the
        // parser must accept a number in that field. The second reply sends its code as a string.
        reply("/comic22/so/navtips", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"title\":\"海贼王\"}}");
        reply("/comic22/passport/iconlist",
                "{\"code\":\"400404\",\"msg\":\"账号不存在\",\"data\":[{\"id\":3,\"name\":\"猫\",\"url\":\"http://x/3.png\"}]}");

        ResponseDateT<NavTips> tips = ApiClient.getComicService().fetchNavTips().blockingFirst();
        assertEquals("200", tips.getCode());
        assertTrue(Tools.isNetSuccess(tips));
        assertEquals("海贼王", tips.getData().getTitle());

        ResponseDateT<List<IconEntity>> icons = ApiClient.getComicService().fetchIconList().blockingFirst();
        // A code of 400404 does not count as success, yet msg and data are still parsed, so a
        // failed reply keeps its payload.
        assertFalse(Tools.isNetSuccess(icons));
        assertEquals("账号不存在", icons.getMsg());
        // Integer.valueOf(3) makes both sides objects, so assertEquals compares them with equals.
        assertEquals(Integer.valueOf(3), icons.getData().get(0).getId());
        assertEquals("http://x/3.png", icons.getData().get(0).getUrl());
    }
}
