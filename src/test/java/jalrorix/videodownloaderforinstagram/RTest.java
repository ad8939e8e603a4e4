/*
 * Checks the generated resource class against the packaged resources under Robolectric. Every id
 * must resolve to a resource of matching type and name, one layout must inflate with the expected
 * view classes, and three styleables must decode attributes from a built attribute set.
 */
package jalrorix.videodownloaderforinstagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable is skipped because its array fields would make getInt throw
            // IllegalArgumentException, and its int fields are attribute indices rather than
            // resource ids.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Entry names may contain dots, which appear as underscores in field names, so
                // dots are mapped the same way before comparing.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                count++;
            }
        }
        // Pins the total field count, so adding or removing any resource fails here until the
        // number changes.
        assertEquals(93, count);
    }

    @Test
    public void photoLayoutInflatesWithItsViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_photo, null);
        View controls = root.findViewById(R.id.fullscreen_content_controls);
        assertTrue(root.findViewById(R.id.photoView) instanceof ImageView);
        assertTrue(root.findViewById(R.id.loadingBar) instanceof ProgressBar);
        // These three are looked up inside the controls container, so they must be its
        // descendants.
        assertTrue(controls.findViewById(R.id.closeBtn) instanceof ImageButton);
        assertTrue(controls.findViewById(R.id.shareBtn) instanceof ImageButton);
        assertTrue(controls.findViewById(R.id.titleTxt) instanceof TextView);
    }

    @Test
    public void styleablesReadTheirAttributes() {
        // One attribute set serves all three styleables, and each obtainStyledAttributes call
        // reads only the attributes its array lists.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "wide")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        TypedArray signIn = context.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        assertEquals(1, signIn.getInt(R.styleable.SignInButton_buttonSize, 0));
        // colorScheme is absent from the set, so the default 2 comes back unchanged.
        assertEquals(2, signIn.getInt(R.styleable.SignInButton_colorScheme, 2));
        TypedArray image = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        TypedArray ads = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
