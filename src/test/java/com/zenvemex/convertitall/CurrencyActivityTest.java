/*
 * Robolectric tests for CurrencyActivity, reached from the home screen. RatesServer is started
 * once for the class on a free local port, and its address is passed through the "rates.url"
 * system property, which each test sets before clicking convert. The helpers pick both spinner
 * positions, type the amount and click, then pump the main looper until the asynchronous Volley
 * answer fills the result view or a time limit runs out.
 */
package com.zenvemex.convertitall;

import static com.zenvemex.convertitall.MainActivityTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import exchangerates.RatesServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrencyActivityTest {

    private static HttpServer server;
    private static String ratesUrl;

    @BeforeClass
    public static void startRatesServer() throws Exception {
        // Port 0 lets the system choose a free port, so the URL is built from the port the server
        // actually got.
        server = RatesServer.start(0);
        ratesUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/latest";
    }

    @AfterClass
    public static void stopRatesServer() {
        server.stop(0);
        // Clearing the property keeps later test classes from inheriting this server's address.
        System.clearProperty("rates.url");
    }

    /** Picks the two spinners' items, types the amount and clicks convert. */
    private static void convert(CurrencyActivity activity, int base, int target, String amount) {
        ((Spinner) activity.findViewById(R.id.start_currency_spinner)).setSelection(base);
        ((Spinner) activity.findViewById(R.id.foreign_currency_spinner)).setSelection(target);
        ((EditText) activity.findViewById(R.id.entry_currency_edit_text)).setText(amount);
        activity.findViewById(R.id.convert_currency_button).performClick();
    }

    /** Lets Volley's answer reach the main looper, until the result shows or the time is up. */
    private static String awaitResult(TextView result, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The loop ends as soon as any text appears, so an empty return means nothing was shown
        // within the given milliseconds.
        while (result.getText().length() == 0 && System.currentTimeMillis() < end) {
            // Idling runs the tasks queued on the paused main looper, which is where the delivered
            // response gets handled; without it the result would never show.
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives the network thread time to finish between looper runs.
            Thread.sleep(20);
        }
        return result.getText().toString();
    }

    @Test
    public void euroAmountIsConvertedWithTheFetchedRate() throws Exception {
        System.setProperty("rates.url", ratesUrl);
        CurrencyActivity currency = openFromHome(R.id.convert_currency_button, CurrencyActivity.class);

        // The expected 10.8 is 10 × 1.08, the USD rate per euro in RatesServer's table, and the
        // toast carries that table's date.
        convert(currency, 1, 2, "10");

        assertEquals("10.8", awaitResult(currency.findViewById(R.id.result_currency_text_view), 10000));
        assertEquals("Rate of 2026-12-01: 1.08", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badChoicesEmptyAmountAndFailedRequestsShowNoResult() throws Exception {
        CurrencyActivity currency = openFromHome(R.id.convert_currency_button, CurrencyActivity.class);
        TextView result = currency.findViewById(R.id.result_currency_text_view);
        EditText entry = currency.findViewById(R.id.entry_currency_edit_text);
        String spinnerError = currency.getString(R.string.currency_spinner_error);

        // Position 0 of the base spinner is rejected with the spinner error toast.
        convert(currency, 0, 2, "10");
        assertEquals(spinnerError, ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes sure the next assertion cannot pass on the toast left by the
        // previous click.
        ShadowToast.reset();
        // The same position on both spinners is rejected too.
        convert(currency, 3, 3, "10");
        assertEquals(spinnerError, ShadowToast.getTextOfLatestToast());

        convert(currency, 1, 2, "");
        assertEquals("Please enter a number", entry.getError().toString());
        // The error is cleared so the lone-dot check below has to set it again.
        entry.setError(null);
        convert(currency, 1, 2, ".");
        assertEquals("Please enter a number", entry.getError().toString());

        // No handler is registered for /missing, so the server answers with an error status and
        // the view must stay empty for the whole two seconds.
        System.setProperty("rates.url", ratesUrl.replace("/latest", "/missing"));
        convert(currency, 1, 2, "10");
        assertEquals("", awaitResult(result, 2000));
    }
}
