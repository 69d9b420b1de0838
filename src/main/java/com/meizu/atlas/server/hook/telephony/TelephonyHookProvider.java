/*
 * Builds the table that maps telephony identity method names to hook objects, storing twenty-one
 * entries in the inherited hooks map when the base class calls registerHooks. Each key is the
 * plain string name of a remote method, and each value is a fresh hook built from the provider's
 * shared context field. Most identifiers come as a pair, a plain method and its ForSubscriber
 * variant, and each half of a pair gets its own hook class. All the hook classes shown for this
 * table extend ProxyHookBase and declare only a constructor, so any per-call behavior they have
 * comes from that base class.
 */
package com.meizu.atlas.server.hook.telephony;

import android.content.Context;

import com.meizu.atlas.server.HookProvider;
import com.meizu.atlas.server.hook.telephony.method.DeviceIdHook;
import com.meizu.atlas.server.hook.telephony.method.DeviceSvnHook;
import com.meizu.atlas.server.hook.telephony.method.DeviceSvnSubIdHook;
import com.meizu.atlas.server.hook.telephony.method.GroupIdLevel1Hook;
import com.meizu.atlas.server.hook.telephony.method.GroupIdLevel1SubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.IccSerialNumberHook;
import com.meizu.atlas.server.hook.telephony.method.IccSerialNumberSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.ImeiSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.Line1AlphaTagHook;
import com.meizu.atlas.server.hook.telephony.method.Line1AlphaTagSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.Line1NumberHook;
import com.meizu.atlas.server.hook.telephony.method.Line1NumberSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.MsisdnHook;
import com.meizu.atlas.server.hook.telephony.method.MsisdnSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.NaiSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.SubscriberIdHook;
import com.meizu.atlas.server.hook.telephony.method.SubscriberIdSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.VoiceMailAlphaTagHook;
import com.meizu.atlas.server.hook.telephony.method.VoiceMailAlphaTagSubscriberHook;
import com.meizu.atlas.server.hook.telephony.method.VoiceMailNumberHook;
import com.meizu.atlas.server.hook.telephony.method.VoiceMailNumberSubscriberHook;

/**
 * The class itself is not final, but registerHooks is, so a subclass cannot replace or add to this
 * table through that method.
 */
public class TelephonyHookProvider extends HookProvider {
	public TelephonyHookProvider(Context context) {
		super(context);
	}

	@Override
	protected final void registerHooks() {
		// Device entries come first: getDeviceId and getDeviceSvn have no ForSubscriber twin,
		// getDeviceSvnUsingSubId is the subscription-id form of getDeviceSvn, and
		// getNaiForSubscriber and getImeiForSubscriber have no plain twin.
		hooks.put("getDeviceId", new DeviceIdHook(context));
		hooks.put("getNaiForSubscriber", new NaiSubscriberHook(context));
		hooks.put("getImeiForSubscriber", new ImeiSubscriberHook(context));
		hooks.put("getDeviceSvn", new DeviceSvnHook(context));
		hooks.put("getDeviceSvnUsingSubId", new DeviceSvnSubIdHook(context));
		// From here to the end, every identifier is registered as a pair, the plain name followed
		// by its ForSubscriber variant, giving eight pairs.
		hooks.put("getSubscriberId", new SubscriberIdHook(context));
		hooks.put("getSubscriberIdForSubscriber", new SubscriberIdSubscriberHook(context));
		hooks.put("getGroupIdLevel1", new GroupIdLevel1Hook(context));
		hooks.put("getGroupIdLevel1ForSubscriber", new GroupIdLevel1SubscriberHook(context));
		hooks.put("getIccSerialNumber", new IccSerialNumberHook(context));
		hooks.put("getIccSerialNumberForSubscriber", new IccSerialNumberSubscriberHook(context));
		hooks.put("getLine1Number", new Line1NumberHook(context));
		hooks.put("getLine1NumberForSubscriber", new Line1NumberSubscriberHook(context));
		hooks.put("getLine1AlphaTag", new Line1AlphaTagHook(context));
		hooks.put("getLine1AlphaTagForSubscriber", new Line1AlphaTagSubscriberHook(context));
		// Msisdn is keyed separately from Line1Number, and each has its own hook class.
		hooks.put("getMsisdn", new MsisdnHook(context));
		hooks.put("getMsisdnForSubscriber", new MsisdnSubscriberHook(context));
		// The voicemail number and its alpha tag close the table, again as two plain and
		// ForSubscriber pairs.
		hooks.put("getVoiceMailNumber", new VoiceMailNumberHook(context));
		hooks.put("getVoiceMailNumberForSubscriber", new VoiceMailNumberSubscriberHook(context));
		hooks.put("getVoiceMailAlphaTag", new VoiceMailAlphaTagHook(context));
		hooks.put("getVoiceMailAlphaTagForSubscriber", new VoiceMailAlphaTagSubscriberHook(context));
	}

}
