/*
 * Tests that DauReporter uploads the daily report to the local server. It stores the day in
 * CacheStore under keyDauTime only when the reply code is 2000. All tests share one handler that
 * counts requests and answers with the current value of reply, so a test changes the server's
 * answer by assigning reply before it reports.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.engine.core.AdSettings;
import app.config2.CacheStore;
import app.network.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MainLoop;

@RunWith(RobolectricTestRunner.class)
public class DauReporterTest {
    private HttpServer server;
    private final AtomicInteger reports = new AtomicInteger();
    /**
     * volatile because the server's handler thread reads it while the test thread assigns it.
     */
    private volatile String reply;

    @Before
    public void startServer() throws IOException {
        server = LocalServer.start();
        server.createContext("/appInfo/uploadDailyLife", exchange -> {
            reports.incrementAndGet();
            LocalServer.reply(exchange, 200, reply.getBytes(StandardCharsets.UTF_8));
        });
        AdSettings.serverUrl = LocalServer.url(server);
        CacheStore.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void report(int expectedReports) {
        DauReporter.getInstance().reportDauIfNeeded("app-1");
        // Waits for an exact total; when no new request is expected, the count is already there
        // and this returns at once.
        assertTrue(MainLoop.runUntil(() -> reports.get() == expectedReports, 10000));
        // lets the reply reach the reporter
        MainLoop.runUntil(() -> false, 500);
    }

    @Test
    public void theDayIsRecordedOnlyWhenTheServerAnswers2000() {
        reply = "{\"code\":5000}";
        report(1);
        assertEquals(0, CacheStore.getInstance().getLong("keyDauTime"));

        reply = "{\"code\":2000}";
        report(2);
        assertNotEquals(0, CacheStore.getInstance().getLong("keyDauTime"));
    }

    @Test
    public void aDayIsReportedOnce() {
        reply = "{\"code\":2000}";
        report(1);
        report(1);
        assertEquals(1, reports.get());

        // Moving the stored time back a full day makes the next call report again, raising the
        // count to two.
        CacheStore.getInstance().putLong("keyDauTime", System.currentTimeMillis() - 24 * 3600 * 1000L);
        report(2);
    }
}
