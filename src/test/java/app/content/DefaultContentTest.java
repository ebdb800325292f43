/*
 * Checks DefaultContent's static rules: how the light and dark palettes pair up, the bounds of the
 * colour lookup, how the stored preferences changePos and changeTodayPos move theme colours, how
 * the user's own name and head are left out of the pick lists, and the order and range of
 * generated timestamps. The theme and list checks depend on preferences written earlier in the
 * same test, so those writes come before the asserts that need them.
 */
package app.content;

import static app.content.DefaultContent.*;
import static org.junit.Assert.*;

import android.os.SystemClock;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Rules of DefaultContent that the feeds, editor and history rest on. Its package is instrumented
 * so that its clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.content")
public class DefaultContentTest {

    @Test
    public void palettesAndColours() {
        // Both palettes are indexed in step, so entry i of one is compared with entry i of the
        // other.
        int[] light = getLightPalette(), dark = getDarkPalette();
        assertEquals(light.length, dark.length);
        for (int i = 0; i < dark.length; i++) {
            // Masking with 0xFFFFFF drops the alpha byte, so only the RGB of each pair has to
            // match.
            assertEquals(light[i] & 0xFFFFFF, dark[i] & 0xFFFFFF);
            // The unsigned shift reads the alpha as 0 to 255 instead of a negative int, so every
            // dark entry must be fully opaque except entry 0, whose alpha is zero.
            assertEquals(i == 0 ? 0 : 0xFF, dark[i] >>> 24);
        }
        assertEquals(0xFF181818, getColorByIndex(0));
        assertEquals(0xFFD134E4, getColorByIndex(29));
        // The valid range is 0 to 29, and an index past either end throws instead of wrapping.
        assertThrows(IllegalStateException.class, () -> getColorByIndex(30));
        assertThrows(IllegalStateException.class, () -> getColorByIndex(-1));
    }

    @Test
    public void themeColourOffsetsAndOthersLeaveOutCurrentUser() {
        assertEquals(0xFFFC6F02, getThemeColor(0, false));
        // The expected colours below hold only for these stored offsets of 3 and 1.
        PreferenceUtil.put("changePos", 3);
        PreferenceUtil.put("changeTodayPos", 1);
        assertEquals(0xFFFFED00, getThemeColor(5, false));
        assertEquals(0xFF02FC3B, getThemeColor(1, true));
        // With the same preferences stored, indexes 2 and 9 must map to the same colour, which
        // holds when the lookup wraps every seven entries.
        assertEquals(getThemeColor(2, false), getThemeColor(9, false));

        // With no user picks stored, the full lists come back: 50 names and 82 heads.
        assertEquals(50, getOtherUserNames().size());
        assertEquals(82, getOtherUserHeads().size());
        PreferenceUtil.put("userName", "月亮邮递员");
        PreferenceUtil.put("userHead", "icon_user_head_5");
        List<String> names = getOtherUserNames(), heads = getOtherUserHeads();
        // Each list shrinks by exactly one, so the stored name and head each appeared once and
        // only they were removed.
        assertEquals(49, names.size());
        assertFalse(names.contains("月亮邮递员"));
        assertEquals(81, heads.size());
        assertFalse(heads.contains("icon_user_head_5"));
    }

    @Test
    public void timestampsNewestFirstAndClampedToToday() throws Exception {
        // 02:00 in UTC+8, the hours when that day is a day ahead of UTC's.
        long now = 1_797_271_200_000L, start = now - 7_200_000L;
        // start is two hours before now, which at 02:00 in UTC+8 is that day's midnight in the
        // zone the formatter parses with.
        SystemClock.setCurrentTimeMillis(now);
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // A count of zero gives an empty list rather than a single entry.
        assertTrue(generateTimestamps(0, true).isEmpty());
        for (boolean today : new boolean[]{false, true}) {
            List<String> times = generateTimestamps(200, today);
            assertEquals(200, times.size());
            long last = now;
            for (String t : times) {
                long ms = f.parse(t).getTime();
                // Each stamp is no later than the one before it and the first is no later than
                // now, so the list runs newest first.
                assertTrue(ms <= last);
                last = ms;
                // In today mode no stamp may fall before local midnight.
                if (today) assertTrue(ms >= start);
            }
            // With 200 stamps, today mode must end exactly at midnight, while the other mode
            // reaches back past it.
            assertTrue(today ? last == start : last < start);
        }
    }
}
