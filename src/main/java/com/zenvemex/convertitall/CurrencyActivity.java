/*
 * Converts an amount between two currencies picked in spinners, using rates fetched over HTTP with
 * Volley. onCreate fills both spinners from string arrays, records each one's first item as a
 * placeholder, creates one request queue and loads a banner ad. Each click checks the spinners,
 * then the text, then parses the amount, and takes the first three characters of each selection as
 * currency codes. It then sends a GET for rates based on the start currency. The reply's "rates"
 * object gives the factor for the target code, and the listener writes the product rounded to two
 * decimals, or clears the result with an error toast when parsing or the request fails.
 */
package com.zenvemex.convertitall;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyActivity extends AppCompatActivity {

    private EditText entry;
    private TextView result;
    private Button convertButton;
    private Spinner baseSpinner;
    private Spinner convertedSpinner;
    /**
     * One queue serves the whole activity and every valid click adds a request to it. Several
     * requests can be in flight at once, and each writes the result when its reply arrives.
     */
    private RequestQueue mQueue;

    /**
     * Both codes are overwritten on each click that passes the spinner and empty-text checks.
     */
    private String startCurrency;
    private String foreignCurrency;
    /**
     * The parsed amount from the latest valid click, copied into a final local before the request
     * is built.
     */
    Double entryNumber;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.converter_actionbar);

        entry = findViewById(R.id.entry_currency_edit_text);
        result = findViewById(R.id.result_currency_text_view);
        convertButton = findViewById(R.id.convert_currency_button);
        baseSpinner = findViewById(R.id.start_currency_spinner);
        convertedSpinner = findViewById(R.id.foreign_currency_spinner);

        ArrayAdapter<CharSequence> sAdapter = ArrayAdapter.createFromResource(this, R.array.currencies, android.R.layout.simple_spinner_item);
        // The start and target spinners use different string arrays, so their lists and
        // placeholders can differ.
        ArrayAdapter<CharSequence> cAdapter = ArrayAdapter.createFromResource(this, R.array.convert_currencies, android.R.layout.simple_spinner_item);

        sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        baseSpinner.setAdapter(sAdapter);
        convertedSpinner.setAdapter(cAdapter);

        // The first item of each list stands for "nothing chosen", and clicking while either
        // spinner shows it brings up the spinner toast. Both arrays must be non-empty, or
        // getItemAtPosition(0) fails.
        final String basePlaceholder = baseSpinner.getItemAtPosition(0).toString();
        final String convertedPlaceholder = convertedSpinner.getItemAtPosition(0).toString();

        // Created once here. Requests added later run off the main thread, and Volley delivers
        // their listeners back on it.
        mQueue = Volley.newRequestQueue(this);

        //initialize Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //show a toast if spinners are not selected at the beginning or if they have the same value
                if (baseSpinner.getSelectedItem().toString().equals(basePlaceholder) || convertedSpinner.getSelectedItem().toString().equals(convertedPlaceholder) || baseSpinner.getSelectedItem().toString().equals(convertedSpinner.getSelectedItem().toString())) {
                    // Checked first: either placeholder, or the same text in both spinners, means
                    // there is nothing to convert, so no request is sent.
                    Toast.makeText(CurrencyActivity.this, R.string.currency_spinner_error, Toast.LENGTH_LONG).show();
                } else if (entry.getText().toString().equals("")) {
                    entry.setError(getString(R.string.enter_something));
                    entry.requestFocus();
                } else {
                    // slices out the currency abbreviation from the value strings
                    startCurrency = baseSpinner.getSelectedItem().toString().substring(0, 3);
                    // substring(0, 3) assumes each non-placeholder item starts with a three-letter
                    // code: an item beginning "USD" yields "USD", and an item shorter than three
                    // characters would throw.
                    foreignCurrency = convertedSpinner.getSelectedItem().toString().substring(0, 3);

                    try {
                        // Parsing comes after the codes are taken, so a bad amount has already
                        // updated startCurrency and foreignCurrency before the return.
                        entryNumber = Double.parseDouble(entry.getText().toString());
                    } catch (NumberFormatException e) {
                        entry.setError(getString(R.string.enter_something));
                        entry.requestFocus();
                        return;
                    }

                    // The answer is worked out for this click's target and amount, even when a
                    // later click changes them before it arrives.
                    final String target = foreignCurrency;
                    final double amount = entryNumber;

                    // The "rates.url" system property can replace the default endpoint. The start
                    // code is appended as the base query parameter, and the request sends no body.
                    String url = System.getProperty("rates.url", "https://api.exchangeratesapi.io/latest") + "?base=" + startCurrency;

                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        // A reply without "rates" or "date" also throws
                                        // JSONException here and takes the same error path.
                                        JSONObject rates = response.getJSONObject("rates");
                                        String date = response.getString("date");
                                        // If the target code is missing from "rates", this throws
                                        // JSONException, which is caught below and clears the
                                        // result with a notice.
                                        final double rate = rates.getDouble(target);
                                        // Rounding the amount in hundredths and then dividing by
                                        // 100 keeps two decimals: 10 at rate 1.23456 gives
                                        // 1234.56, rounded to 1235, then 12.35.
                                        double roundedResult = Math.round(amount * rate * 100);
                                        roundedResult = roundedResult / 100;

                                        // String.valueOf drops trailing zeros, so 12.50 shows as
                                        // 12.5.
                                        result.setText(String.valueOf(roundedResult));
                                        // The toast shows the reply's date and the unrounded rate.
                                        Toast.makeText(CurrencyActivity.this, getString(R.string.toast_rate_date) + date + ": " + rate, Toast.LENGTH_LONG).show();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        result.setText("");
                                        Toast.makeText(CurrencyActivity.this, R.string.rate_error, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request is logged, and the previous result gives way to a
                            // notice.
                            error.printStackTrace();
                            result.setText("");
                            Toast.makeText(CurrencyActivity.this, R.string.rate_error, Toast.LENGTH_LONG).show();
                        }
                    });

                    // Adding the request to the queue starts it. The click handler returns at
                    // once, and the listeners run later.
                    mQueue.add(request);
                }
            }
        });
    }
}
