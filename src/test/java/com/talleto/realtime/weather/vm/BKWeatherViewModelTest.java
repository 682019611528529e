/*
 * Tests the city page's weather fetch end to end under Robolectric. Before each test a local
 * WeatherServer starts and Koin starts with the app module. fetch() then asks Koin for a
 * BKWeatherViewModel and calls getWeatherInfo with the form header and the province, city and area
 * parameters. It pumps the main looper until getWeather() holds a value. setUp and tearDown must
 * stay paired, because Koin's global context throws if it is started again while already running.
 */
package com.talleto.realtime.weather.vm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.talleto.realtime.weather.app.BKAppModuleKt;
import com.talleto.realtime.weather.bean.BKAdressManagerBean;
import com.talleto.realtime.weather.util.BKNetUtilsKt;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.WeatherServer;

/** The city page's weather fetch (BKHomeCityWeatherFragment.getData) against the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BKWeatherViewModelTest {
    private WeatherServer server;
    /**
     * Kept so fetch() resolves the view model from the same Koin instance that was started
     * globally.
     */
    private KoinApplication koin;

    @Before
    public void setUp() throws IOException {
        server = WeatherServer.start();
        koin = KoinApplication.Companion.init().modules(BKAppModuleKt.getAppModule());
        // Registering globally also lets code that resolves through the global context see the app
        // module.
        GlobalContext.INSTANCE.startKoin(koin);
    }

    @After
    public void tearDown() {
        // Stopping Koin here lets the next test's startKoin succeed.
        GlobalContext.INSTANCE.stopKoin();
        server.stop();
    }

    /** A page's view model from the app's Koin module, fetching as getData() does; returns what getWeather() then holds. */
    private Object fetch(BKAdressManagerBean city) throws InterruptedException {
        // No qualifier and no parameters; Koin looks up by KClass, hence the mapping from the Java
        // class.
        BKWeatherViewModel vm = koin.getKoin().get(JvmClassMappingKt.getKotlinClass(BKWeatherViewModel.class), null, null);
        Map<String, Object> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        Map<String, Object> params = new LinkedHashMap<>();
        // The bean's district is sent under the name area.
        params.put("province", city.getProvince());
        params.put("city", city.getCity());
        params.put("area", city.getDistrict());
        // Results posted to the main looper are only delivered when the loop below idles it.
        vm.getWeatherInfo(headers, params);
        // At most 500 passes with 20 ms sleeps, about 10 seconds plus idling time. A value still
        // null after that is returned as is and fails the caller's instanceof check.
        for (int i = 0; i < 500 && vm.getWeather().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return vm.getWeather().getValue();
    }

    /**
     * The constructor receives the city and an empty string; province and district are set
     * afterwards.
     */
    private static BKAdressManagerBean city(String province, String city, String district) {
        BKAdressManagerBean bean = new BKAdressManagerBean(city, "");
        bean.setProvince(province);
        bean.setDistrict(district);
        return bean;
    }

    @Test
    public void cityWithoutDataEndsInError() throws Exception {
        // Tianya district of Sanya has no data on the test server.
        Object result = fetch(city("海南省", "三亚市", "天涯区"));
        assertTrue(result instanceof IOException);
        // The IOException's message must carry the server's text saying there is no weather data
        // for this city.
        assertTrue(((IOException) result).getMessage().contains("暂无该城市天气数据"));
    }

    @Test
    public void offlineEndsInTheNetworkError() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, isInternetAvailable() reports false, as the next assertion
        // confirms before fetching.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(BKNetUtilsKt.isInternetAvailable());
        // Without a network no host name resolves.
        System.setProperty(WeatherServer.HOST_PROPERTY, "http://weather.invalid/");
        // A host under .invalid never resolves, so the fetch ends in UnknownHostException rather
        // than a server answer.
        assertTrue(fetch(city("浙江省", "杭州市", "西湖区")) instanceof UnknownHostException);
    }
}
