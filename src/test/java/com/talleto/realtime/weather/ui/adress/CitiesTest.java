/*
 * Drives MainActivity and the city screens under Robolectric and checks the saved list held by
 * BKCityUtils.INSTANCE and the header text on the main screen. A test reaches each further screen
 * through open, which reads the Intent the previous activity started and builds that activity
 * itself, so every screen along the way is a real, set-up activity. Clicks go through tap, tapRow,
 * tapName and drag, which follow each gesture with fixed idle periods, and two helpers also sleep
 * on the wall clock for the app's throttled clicks. header then reads the result back from main
 * after a short idle.
 */
package com.talleto.realtime.weather.ui.adress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talleto.realtime.weather.start.StartSteps.answer;
import static com.talleto.realtime.weather.start.StartSteps.dialogFragment;
import static com.talleto.realtime.weather.start.StartSteps.idle;
import static com.talleto.realtime.weather.start.StartSteps.toast;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.bean.BKAdressBean;
import com.talleto.realtime.weather.bean.BKAdressManagerBean;
import com.talleto.realtime.weather.bean.BKCityBean;
import com.talleto.realtime.weather.start.StartSteps;
import com.talleto.realtime.weather.ui.MainActivity;
import com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog;
import com.talleto.realtime.weather.ui.home.ApplyPermissionActivity;
import com.talleto.realtime.weather.ui.mine.BKFeedbackActivity;
import com.talleto.realtime.weather.ui.mine.BKProtectActivity;
import com.talleto.realtime.weather.util.BKCityUtils;
import com.talleto.realtime.weather.util.BKLocationUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the weather tab: the permission chain and locating, the city manager, adding
 * cities (hot cities, the level picker, search).
 */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    @Rule
    public final StartSteps.Fresh fresh = new StartSteps.Fresh(true);
    /**
     * Assigned by each test that opens the main screen and read by header and openManager, so
     * those helpers throw a NullPointerException in a test that never sets it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // BKLocationUtils is one per process, as on a device; here each test has its own
        // Application: drop the last test's observers and locate through this one's.
        BKLocationUtils.Companion.obtainInstance().deleteObservers();
        // init is private, so it is reached by reflection; a rename makes getDeclaredMethod throw
        // NoSuchMethodException and fails every test in setUp.
        Method init = BKLocationUtils.class.getDeclaredMethod("init");
        init.setAccessible(true);
        init.invoke(BKLocationUtils.Companion.obtainInstance());
    }

    /**
     * The first answer is a refusal, so nothing is located until the permission centre asks again
     * and gets a grant; the test then follows the storage and notification requests that come next
     * on the main screen.
     */
    @Test
    public void locatesAfterTheRefusedQuestionThroughThePermissionCentre() {
        StartSteps.deviceInHangzhou();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Start-up: the location question, then the system's; the user refuses.
        tap(dialogFragment(main, BKRequestLocationPermissionDialog.class).requireView().findViewById(R.id.tv_start));
        // A denial of the pending system request, so the assertion below expects no saved city
        // yet.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertTrue(BKCityUtils.INSTANCE.getSelectCitys().isEmpty());

        // The permission centre from the weather tab's icon: location, allowed this time.
        tap(main.findViewById(R.id.iv_apply_permission));
        ApplyPermissionActivity centre = open(main, ApplyPermissionActivity.class);
        TextView position = centre.findViewById(R.id.btn_position);
        // The button still reads "去开启", which shows the centre opens with location not granted.
        assertEquals("去开启", position.getText().toString());
        tap(position);
        tap(dialogFragment(centre, BKRequestLocationPermissionDialog.class).requireView().findViewById(R.id.tv_start));
        answer(centre, PackageManager.PERMISSION_GRANTED);
        // Gives the granted request time to produce a location and save it before the list is
        // read.
        idle(200);

        // get(0) throws if nothing was saved; the located entry is expected first, with id 1, the
        // location flag set and the district that deviceInHangzhou leads to.
        BKAdressManagerBean located = BKCityUtils.INSTANCE.getSelectCitys().get(0);
        assertEquals(1, located.getCityId());
        assertTrue(located.isLocation());
        assertEquals("西湖区", located.getDistrict());
        // The centre finishes itself once location is granted.
        assertTrue(centre.isFinishing());
        assertEquals("西湖区", header());

        // The start-up chain goes on: storage (allowed), then, with notifications off, the
        // permission to post them.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
        // Notifications were switched off just before, so the dialog after storage asks about
        // notifications.
        AlertDialog storage = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(storage.isShowing());
        tap(storage.getButton(DialogInterface.BUTTON_POSITIVE));
        answer(main, PackageManager.PERMISSION_GRANTED);
        AlertDialog notify = (AlertDialog) ShadowDialog.getLatestDialog();
        // notify != storage shows that a second dialog was shown, not the storage one still on
        // top.
        assertTrue(notify != storage && notify.isShowing());
        tap(notify.getButton(DialogInterface.BUTTON_POSITIVE));
        // Both sides are turned into lists so the contents are compared; exactly one permission
        // must have been requested.
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    /**
     * Three cities are added through three separate selection screens: a hot city, a district
     * reached through the level picker, and a second hot city. The saved order then shows that
     * they are kept in the order they were added and that only the first is the default.
     */
    @Test
    public void addsHotCitiesAndAPickedDistrict() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        BKCitySelectActivity select = openSelect();
        // Row 2 of the hot-city list is expected to be 杭州市.
        tapRow(list(select, BKHotCityFragment.class), 2);
        assertEquals("杭州市", header());

        select = openSelect();
        tap(select.findViewById(R.id.tvLevelQuery));
        RecyclerView levels = list(select, BKCityLevelQueryFragment.class);
        // tapName finds rows by their name in the adapter data, not by position, so the order of
        // the served list does not matter.
        tapName(levels, "浙江省");
        tapName(levels, "宁波市");
        // Back goes up one level: the cities of the province again.
        tap(select.findViewById(R.id.tvGoBackUpOneLevel));
        // After going back up a level the province's cities are listed again, so 杭州市 can be
        // picked, and then its district 西湖区.
        tapName(levels, "杭州市");
        tapName(levels, "西湖区");
        assertEquals("西湖区", header());

        // A third page: the pager rebuilds its pages and jumps two away.
        select = openSelect();
        tapRow(list(select, BKHotCityFragment.class), 3);
        assertEquals("成都市", header());

        // Three entries: 330100 from the hot list (default), 330106 from the level picker with its
        // province filled in, and 成都市 last.
        List<BKAdressManagerBean> saved = BKCityUtils.INSTANCE.getSelectCitys();
        assertEquals(3, saved.size());
        assertEquals("330100", saved.get(0).getCode());
        assertTrue(saved.get(0).isDefault());
        assertEquals("330106", saved.get(1).getCode());
        assertEquals("浙江省", saved.get(1).getProvince());
        assertFalse(saved.get(1).isDefault());
    }

    /**
     * "市" is refused with a toast, which StartSteps.toast reads; "鄞州" gives results whose first
     * row is 鄞州区 of 宁波市.
     */
    @Test
    public void searchRefusesASingleWordAndAddsAMatch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BKCitySelectActivity select = openSelect();
        EditText search = select.findViewById(R.id.etAddress);
        search.setText("市");
        // A short idle so that the text change is handled before the toast is read.
        idle(10);
        assertEquals("请输入具体城市名称", toast());
        search.setText("鄞州");
        idle(10);
        tapRow(select.findViewById(R.id.rvSearchAddress), 0);
        assertEquals("鄞州区", header());
        // This is the first city the test saves, so it is expected at index 0.
        assertEquals("宁波市", BKCityUtils.INSTANCE.getSelectCitys().get(0).getCity());
    }

    @Test
    public void managerReordersSetsDefaultDeletesAndOpens() {
        // Three cities are inserted before the activity is built, so the main screen starts with
        // 北京市 first.
        for (String[] c : new String[][]{{"北京市", "110000"}, {"上海市", "310000"}, {"杭州市", "330100"}}) {
            BKCityUtils.INSTANCE.insertCity(new BKAdressManagerBean(c[0], c[1]));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page's weather writes its icon and range back to the saved list.
        for (int i = 0; i < 300 && BKCityUtils.INSTANCE.getSelectCitys().get(0).getWeatherRange().isEmpty(); i++) idle(100);
        BKCityManagerActivity manager = openManager();
        RecyclerView rows = manager.findViewById(R.id.recycler_city);
        View first = row(rows, 0);
        assertEquals(BKCityUtils.INSTANCE.getSelectCitys().get(0).getWeatherRange(),
                ((TextView) first.findViewById(R.id.tvWeatherRange)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.ivWeatherIcon)).getDrawable());

        tap(manager.findViewById(R.id.ll_setting));
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // feedback screen's intent.
        assertEquals(BKProtectActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        tap(manager.findViewById(R.id.ll_feedback));
        assertEquals(BKFeedbackActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        tap(manager.findViewById(R.id.iv_city_edit));
        // Dragging row 2 (杭州市) onto row 1 swaps it with 上海市, and the saved list follows: 北京市, 杭州市,
        // 上海市.
        drag(rows, 2, 1);
        assertEquals(Arrays.asList("北京市", "杭州市", "上海市"), names());
        // Row 2 is now 上海市, so its default button marks saved index 2.
        tap(row(rows, 2).findViewById(R.id.tv_set_default));
        assertTrue(BKCityUtils.INSTANCE.getSelectCitys().get(2).isDefault());
        // Deleting row 1 (杭州市) leaves 北京市 and 上海市.
        tap(row(rows, 1).findViewById(R.id.ib_delete_city));
        assertEquals(Arrays.asList("北京市", "上海市"), names());
        tap(manager.findViewById(R.id.iv_city_edit_ok));

        // After the delete, row 1 is 上海市; tapping it finishes the manager, and the main header
        // shows that city after the idle.
        tap(row(rows, 1).findViewById(R.id.obsCity));
        assertTrue(manager.isFinishing());
        idle(200);
        assertEquals("上海市", header());
    }

    /** Ten saved cities, one of them the located one: a fix in another district still takes its place. */
    @Test
    public void aNewFixReplacesTheLocatedCityOfAFullList() {
        // Both calls return 1. One located city plus nine inserted ones makes ten, and after the
        // second update the list still holds ten, with 拱墅区 as the first entry.
        assertEquals(1, BKCityUtils.INSTANCE.updateLocation(fix("西湖区")));
        for (int i = 0; i < 9; i++) assertTrue(BKCityUtils.INSTANCE.insertCity(new BKAdressManagerBean("城市" + i, "")));
        assertEquals(1, BKCityUtils.INSTANCE.updateLocation(fix("拱墅区")));
        assertEquals(10, BKCityUtils.INSTANCE.getSelectCitys().size());
        assertEquals("拱墅区", BKCityUtils.INSTANCE.getSelectCitys().get(0).getDistrict());
    }

    /**
     * Both calls in the test above get the same province, city and code; only the district
     * differs.
     */
    private static BKCityBean fix(String district) {
        BKCityBean fix = new BKCityBean();
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict(district);
        fix.setCode("330100");
        return fix;
    }

    /**
     * Saved city names in saved order, for comparing orders.
     */
    private static List<String> names() {
        return BKCityUtils.INSTANCE.getSelectCitys().stream().map(BKAdressManagerBean::getCity).collect(java.util.stream.Collectors.toList());
    }

    /**
     * Idles before reading so that the main screen has applied the latest city change.
     */
    private String header() {
        idle(200);
        return ((TextView) main.findViewById(R.id.tvHeadAddress)).getText().toString();
    }

    /**
     * An interrupted sleep becomes an AssertionError and fails the test. Each call costs one
     * second of real time; the manager is built from the intent that main started.
     */
    private BKCityManagerActivity openManager() {
        // The icon takes one tap per second of the wall clock (RxBinding's throttleFirst).
        try { Thread.sleep(1000); } catch (InterruptedException e) { throw new AssertionError(e); }
        tap(main.findViewById(R.id.ivHomeAddAddress));
        return open(main, BKCityManagerActivity.class);
    }

    /**
     * Goes main, then manager, then select, each screen built from its parent's started intent.
     */
    private BKCitySelectActivity openSelect() {
        BKCityManagerActivity manager = openManager();
        tap(manager.findViewById(R.id.iv_city_add));
        return open(manager, BKCitySelectActivity.class);
    }

    /**
     * Throws a NullPointerException if the activity has started nothing. Building with the intent
     * hands its extras to the new screen, and the idle lets work posted during setup run.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Returns the recyclerView of the first fragment of the given type; an AssertionError means no
     * such fragment is attached.
     */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        idle(100);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Scrolls first so the row is bound; findViewHolderForAdapterPosition gives null for an
     * unbound position, and .itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /**
     * The casts assume a BaseQuickAdapter whose items are BKAdressBean; a name that is missing
     * ends in an AssertionError.
     */
    private static void tapName(RecyclerView list, String name) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((BKAdressBean) data.get(i)).getName())) {
                // The picker takes no second tap within 1 s (of the wall clock).
                try { Thread.sleep(1000); } catch (InterruptedException e) { throw new AssertionError(e); }
                tapRow(list, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Long-presses row [from] and drags it onto row [to]. */
    private static void drag(RecyclerView list, int from, int to) {
        View source = row(list, from);
        View target = row(list, to);
        float x = source.getWidth() / 2f;
        float y = source.getTop() + source.getHeight() / 2f;
        // Past the target's top edge, where ItemTouchHelper takes it as the drop target.
        float end = y + 1.25f * (target.getTop() - source.getTop());
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds the press long enough for the long press that starts the drag.
        idle(700);
        for (int i = 1; i <= 10; i++) {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 10, 0));
            idle(20);
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, end, 0));
        // Gives the drop time to settle and to update the list before the caller reads it.
        idle(1500);
    }

    /**
     * Each tap is followed by idle(1100) so that work posted by the click runs before the next
     * step.
     */
    private static void tap(View view) {
        view.performClick();
        idle(1100);
    }
}
