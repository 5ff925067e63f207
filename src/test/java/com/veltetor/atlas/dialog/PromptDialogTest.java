/*
 * Robolectric tests of PromptDialog. Setup builds a dialog on a freshly set-up Activity but does
 * not show it, and the dialog's positive listener stores the dialog it is given in confirmed. The
 * tests check the shown texts, that the click passes that same dialog and leaves it open, and that
 * dismiss() closes at once unless the dialog is animated.
 */
package com.veltetor.atlas.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.veltetor.atlas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromptDialogTest {

    /**
     * Null until the positive listener runs; JUnit makes a fresh instance for each test, so a
     * value never carries over from another test.
     */
    PromptDialog confirmed;
    PromptDialog dialog;

    @Before
    public void showSuccessDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new PromptDialog(activity).setType(3).setTitleText("Saved").setContent("All done")
                .setPositiveButton("OK", new PromptDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(PromptDialog dialog) {
                        confirmed = dialog;
                    }
                });
    }

    /**
     * The cast needs the id to name a TextView or a subclass of one, as a Button is.
     */
    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndButtonCallsCallbackWithDialog() {
        dialog.show();
        assertEquals("Saved", text(R.id.tvTitle));
        assertEquals("All done", text(R.id.tvContent));
        assertEquals("OK", text(R.id.btnPositive));

        // performClick runs the listener before returning, so confirmed can be checked on the next
        // line.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertSame(dialog, confirmed);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void animatedDismissClosesOnceAnimationEnds() {
        dialog.setAnimated(true).show();
        // Runs the main-looper work due within the next second before dismissing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.dismiss();
        // An animated dismiss leaves the dialog showing until the looper's clock moves on.
        assertTrue(dialog.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissWithoutAnimationClosesAtOnce() {
        dialog.show();
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
