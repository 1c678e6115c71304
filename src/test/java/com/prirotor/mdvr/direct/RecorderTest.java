package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.symetia.common.STResponseData;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.biz.GeneralImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** What every job rests on: GeneralImpl through the native bridge to the stand-in recorder. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
	private final List<String> pushed = new CopyOnWriteArrayList<>();
	private final STNetDeviceCallback callback = (type, data, len, channel) ->
			pushed.add(type + ":" + (data == null ? "" : new String(data, 0, len, StandardCharsets.UTF_8)));
	private GeneralImpl general;

	@Before
	public void setUp() {
		AppRun.setUp();
		general = GeneralImpl.getInstance(0);
	}

	@Test
	public void loginRefusesWrongPasswordAndTakesRightOne() {
		assertNotEquals(0, general.loginDevice("127.0.0.1", 9006, "admin", "wrong", callback, true));
		assertEquals(0, general.loginDevice("127.0.0.1", 9006, "admin", "admin", callback, true));
	}

	@Test
	public void parameterGetReturnsWhatSetStored() throws Exception {
		assertEquals(0, general.loginDevice("127.0.0.1", 9006, "admin", "admin", callback, true));
		assertEquals(0, general.setMDVRConfig("{\"MDVR\":{\"GSP\":{\"LU\":2}}}"));
		STResponseData data = general.getMDVRConfig("{\"OPERATION\":\"GET\",\"MODULE\":\"CONFIGMODEL\",\"PARAMETER\":{\"MDVR\":{\"GSP\":{\"LU\":\"?\"}}}}");
		assertEquals(2, new JSONObject(data.getResponseStr()).getJSONObject("MDVR").getJSONObject("GSP").getInt("LU"));
	}

	@Test
	public void exportTaskRunsToItsEndAndPushesCompletion() throws Exception {
		assertEquals(0, general.loginDevice("127.0.0.1", 9006, "admin", "admin", callback, true));
		assertEquals(0, general.exportParamsConfigFile(new int[0]));
		int progress = 0;
		for (int poll = 0; poll < 20 && progress < 100; poll++) {
			STResponseData data = (STResponseData) general.getExportFileProcess(STNetDevExportFileType.CONFIG);
			progress = new JSONObject(data.getResponseStr()).optInt("PRO");
		}
		assertEquals(100, progress);
		assertTrue(AppRun.waitFor(() -> pushed.stream().anyMatch(s -> s.startsWith(STNetDevMsgType.NMSG_TASK_COMPLTED + ":") && s.contains("88")), 5000));
	}
}
