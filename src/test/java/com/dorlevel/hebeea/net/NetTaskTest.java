/*
 * Sends requests through NetTask and collects the ResponseBody that the task posts to a
 * main-looper Handler as msg.obj, waiting until it arrives. The cases cover a catalogue list
 * parsed with a TypeToken, an unknown path, an empty reply and a query the server refuses.
 */
package com.dorlevel.hebeea.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.dorlevel.hebeea.Wait;
import com.dorlevel.hebeea.pojo.Catalog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetTaskTest {
    @Rule
    public StubServer server = new StubServer();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Written by the handler and polled by Wait, both on the main thread; JUnit makes a new
     * instance for each test, so it starts null every time.
     */
    private ResponseBody body;

    private ResponseBody send(ClientParams params) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                body = (ResponseBody) msg.obj;
            }
        };
        // The message's what is 100, which the handler ignores, reading only obj; the TypeToken
        // sets the element type of reply.list.
        new NetTask(handler.obtainMessage(100), params, new TypeToken<List<Catalog>>() {}.getType()).execute();
        Wait.until(() -> body != null);
        return body;
    }

    @Test
    public void catalogueReplyReachesTheHandlerAsItsList() {
        ClientParams params = new ClientParams();
        // Only this test sets domain; the others rely on ClientParams' default.
        params.domain = "http://www.exam-portal.example/";
        params.url = "portalCMS/app/json/cmsJsonData.do";
        ResponseBody reply = send(params);
        assertEquals(200, reply.base.responseCode);
        assertEquals(0, reply.base.errorCode);
        assertEquals(3, reply.list.size());
        Catalog notices = (Catalog) reply.list.get(0);
        assertEquals("通知公告", notices.name);
        assertEquals("1102", notices.articles.get(1).id);
        assertEquals("2026-11-12T10:30:00", notices.articles.get(1).pubTime);
    }

    @Test
    public void unknownPathGivesTheLoadersMessage() {
        ClientParams params = new ClientParams();
        params.url = "hebeeaQuery/nothing";
        ResponseBody reply = send(params);
        assertEquals("服务器繁忙,请稍后再试", reply.base.errorMsg);
        assertTrue(reply.list.isEmpty());
    }

    @Test
    public void emptyReplyStillReachesTheHandlerAsAnError() throws Exception {
        // A zero-byte file under the results.example host; even an empty reply still reaches the
        // handler, carrying a generic error message.
        Path empty = Files.createDirectories(folder.getRoot().toPath().resolve("results.example/hebeeaQuery"));
        Files.createFile(empty.resolve("empty"));
        StubServer blank = new StubServer(folder.getRoot().toPath());
        blank.start();
        try {
            ClientParams params = new ClientParams();
            params.url = "hebeeaQuery/empty";
            assertEquals("未知错误", send(params).base.errorMsg);
        } finally {
            blank.stop();
        }
    }

    @Test
    public void refusedQueryGivesTheServersMessage() {
        ClientParams params = new ClientParams();
        params.url = "hebeeaQuery/uee/cjcx";
        // params is a form body with a JSON data field, and this id number is one the server
        // refuses.
        params.params = "data={\"ksh\":\"26130101150001\",\"sfzh\":\"000000000000000000\"}";
        ResponseBody reply = send(params);
        assertEquals(1, reply.base.errorCode);
        assertEquals("登录号或身份证号错误，未查询到成绩", reply.base.errorMsg);
    }
}
