/*
 * Checks under Robolectric that the clear icon appears once a filled field is refreshed, and that
 * clicking the icon empties the field and hides it.
 */
package ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textinput.ClearTextHandler;

@RunWith(RobolectricTestRunner.class)
public class ClearTextTest {
    @Test
    public void clearIconEmptiesTheFieldAndHidesItself() {
        Context context = RuntimeEnvironment.getApplication();
        EditText field = new EditText(context);
        View icon = new View(context);
        ClearTextHandler handler = new ClearTextHandler(field, icon);
        field.setText("Mochi");
        // The handler adds no text watcher, so the icon, left GONE by the constructor while the
        // field was empty, turns VISIBLE only here, as "Mochi" has length 5.
        handler.refreshState();
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
    }
}
