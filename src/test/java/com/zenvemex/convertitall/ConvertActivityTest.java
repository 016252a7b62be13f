/*
 * Robolectric tests that open ConvertActivity from a home-screen button through
 * MainActivityTest.openFromHome, then type into its entry field and click its convert button. One
 * test checks the action-bar title, the litres-to-gallons heading and the result text; the other
 * checks that an empty field and a lone dot set an error on the field.
 */
package com.zenvemex.convertitall;

import static com.zenvemex.convertitall.MainActivityTest.openFromHome;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

    @Test
    public void typedLitresAreShownAsGallonsUnderTheirHeading() {
        ConvertActivity convert = openFromHome(R.id.l_to_gl_button, ConvertActivity.class);
        assertEquals("Converter", convert.getSupportActionBar().getTitle());
        assertEquals("Litres to gallons", ((TextView) convert.findViewById(R.id.convert_headline_textView)).getText().toString());

        ((EditText) convert.findViewById(R.id.entry_edit_text)).setText("10");
        convert.findViewById(R.id.convert_currency_button).performClick();

        // The expected text is built with Java string concatenation of the double quotient, so the
        // activity must print the number exactly as Double.toString would, with no rounding or
        // fixed decimals.
        assertEquals("Gallons: " + 10 / 3.785411, ((TextView) convert.findViewById(R.id.result_text_view)).getText().toString());
    }

    @Test
    public void emptyOrNonNumericFieldShowsErrorAndNoResult() {
        ConvertActivity convert = openFromHome(R.id.celcius_to_fahrenheit_button, ConvertActivity.class);
        EditText entry = convert.findViewById(R.id.entry_edit_text);
        convert.findViewById(R.id.convert_currency_button).performClick();

        assertEquals("Please enter a number", entry.getError().toString());
        // The result view must stay empty, so a rejected entry leaves no number behind.
        assertEquals("", ((TextView) convert.findViewById(R.id.result_text_view)).getText().toString());

        // Clearing the error first means the next assertion only passes if the second click sets
        // the error again.
        entry.setError(null);
        entry.setText(".");
        convert.findViewById(R.id.convert_currency_button).performClick();
        assertEquals("Please enter a number", entry.getError().toString());
    }
}
