/*
 * Applies server-pushed configuration commands. Each push's payload is decoded into a list of
 * strings, and the command number decides which positions of that list are parsed and written
 * under which ConfigStore keys. Every known command first checks that the list holds its minimum
 * number of items. It answers through PushAckHelper.reportResult with status 2 when the list is
 * too short, and with status 1 after its writes. Empty items are skipped, so a field is left
 * unchanged when it arrives blank. Unknown commands are neither stored nor acknowledged.
 */
package zalrenix;

import android.text.TextUtils;

/**
 * Writes configuration values pushed by the server into the local config store.
 */
public final class ConfigPushHandler extends PushCommandHandler {
    /**
     * Looks the store up through ServiceLocator on every call rather than holding it in a field,
     * so each write goes to whatever store the provider returns at that moment.
     */
    private static ConfigStore getStore() {
        return ServiceLocator.getService(ConfigStoreProvider.class).getConfigStore();
    }

    /**
     * A null message is ignored entirely. Otherwise the body is decoded once before the switch and
     * shared by the cases.
     */
    @Override
    public final void onPushReceived(int command, long seqno, long uin, kcsdkint.ab msg) {
        if (msg != null) {
            kcsdkint.af body;
            try {
                // A decode failure is logged and leaves body null. The cases below read items only
                // after hasEnoughItems has passed for that body.
                body = StructCodec.decode(msg.b, new kcsdkint.af());
            } catch (Throwable th) {
                body = null;
                SdkLog.logError();
            }
            switch (command) {
                // Expects at least one item: item 0 as an int for key X, and an optional item 1 as
                // an int for key Y.
                case 2071: {
                    if (!PushAckHelper.hasEnoughItems(body, 1)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String ret = body.a.get(0);
                    if (!TextUtils.isEmpty(ret)) {
                        getStore().put(kcsdkint.kk.a.X, Integer.parseInt(ret));
                    }
                    // Only the second value is guarded, so an unparsable item 1 such as "abc" is
                    // dropped while X and the ack still go through.
                    try {
                        if (body.a.size() > 1) {
                            String ret2 = body.a.get(1);
                            if (!TextUtils.isEmpty(ret2)) {
                                getStore().put(kcsdkint.kk.a.Y, Integer.parseInt(ret2));
                            }
                        }
                    } catch (Exception e2) {
                    }
                    // Status 1 is sent even when neither item produced a write, for example when
                    // item 0 is empty and there is no item 1.
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                // Stores up to three strings as they arrive: item 0 under f.n, item 1 under a.r
                // and item 2 under a.s, each only when present and non-empty.
                case 6032: {
                    if (!PushAckHelper.hasEnoughItems(body, 1)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String qq = body.a.get(0);
                    if (!TextUtils.isEmpty(qq)) {
                        getStore().put(kcsdkint.kk.f.n, qq);
                    }
                    // The optional items use size checks, so a one-item list writes only f.n
                    // before acknowledging.
                    if (body.a.size() >= 2) {
                        String url = body.a.get(1);
                        if (!TextUtils.isEmpty(url)) {
                            getStore().put(kcsdkint.kk.a.r, url);
                        }
                    }
                    if (body.a.size() >= 3) {
                        String service_help = body.a.get(2);
                        if (!TextUtils.isEmpty(service_help)) {
                            getStore().put(kcsdkint.kk.a.s, service_help);
                        }
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                case 6034: {
                    // Decodes msg.b again into a fresh object instead of reusing the body decoded
                    // before the switch.
                    body = StructCodec.decode(msg.b, new kcsdkint.af());
                    if (!PushAckHelper.hasEnoughItems(body, 2)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String group_id = body.a.get(0);
                    String str = body.a.get(1);
                    // Item 0 is stored even when empty, unlike the other cases here. Only the int
                    // parse of item 1 is guarded, so a bad number skips key u but still acks with
                    // 1.
                    getStore().put(kcsdkint.kk.a.t, group_id);
                    try {
                        getStore().put(kcsdkint.kk.a.u, Integer.parseInt(str));
                    } catch (Exception e3) {
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                case 6039: {
                    // Needs five items. Items 0, 1, 3 and 4 are parsed as longs and item 2 is kept
                    // as a string. Each unparsable long is skipped without stopping the others.
                    if (!PushAckHelper.hasEnoughItems(body, 5)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String site = body.a.get(0);
                    String host = body.a.get(1);
                    String apn_config = body.a.get(2);
                    String host_wt = body.a.get(3);
                    String host_album = body.a.get(4);
                    if (!TextUtils.isEmpty(site)) {
                        try {
                            getStore().put(kcsdkint.kk.f.x, Long.parseLong(site));
                        } catch (Exception e4) {
                        }
                    }
                    if (!TextUtils.isEmpty(host)) {
                        try {
                            getStore().put(kcsdkint.kk.f.y, Long.parseLong(host));
                        } catch (Exception e5) {
                        }
                    }
                    if (!TextUtils.isEmpty(apn_config)) {
                        getStore().put(kcsdkint.kk.f.Q, apn_config);
                    }
                    if (!TextUtils.isEmpty(host_wt)) {
                        try {
                            getStore().put(kcsdkint.kk.f.F, Long.parseLong(host_wt));
                        } catch (Exception e6) {
                        }
                    }
                    if (!TextUtils.isEmpty(host_album)) {
                        try {
                            getStore().put(kcsdkint.kk.f.G, Long.parseLong(host_album));
                        } catch (Exception e7) {
                        }
                    }
                    // Items 5 and 6 are optional: a long for a.v and an int for a.w, both skipped
                    // when they do not parse.
                    if (body.a.size() >= 6) {
                        site = body.a.get(5);
                        if (!TextUtils.isEmpty(site)) {
                            try {
                                getStore().put(kcsdkint.kk.a.v, Long.parseLong(site));
                            } catch (Exception e8) {
                            }
                        }
                    }
                    if (body.a.size() >= 7) {
                        site = body.a.get(6);
                        if (!TextUtils.isEmpty(site)) {
                            try {
                                getStore().put(kcsdkint.kk.a.w, Integer.parseInt(site));
                            } catch (Exception e9) {
                            }
                        }
                    }
                    if (body.a.size() > 7) {
                        String resolver_config = body.a.get(7);
                        if (!TextUtils.isEmpty(resolver_config)) {
                            // Item 7 holds up to three ';'-separated flags, each true only when it
                            // is exactly "1". For "1;0", x becomes true, y becomes false and z is
                            // left untouched. Because split drops trailing empty strings, "1;;"
                            // sets only x.
                            String[] split = resolver_config.split(";");
                            getStore().put(kcsdkint.kk.a.x, "1".equals(split[0]));
                            if (split.length > 1) {
                                getStore().put(kcsdkint.kk.a.y, "1".equals(split[1]));
                            }
                            if (split.length > 2) {
                                getStore().put(kcsdkint.kk.a.z, "1".equals(split[2]));
                            }
                        }
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                case 6040: {
                    // Needs three items plus an optional fourth. Items 0 and 3 become longs and
                    // item 1 stays a string. Item 2 becomes a flag that is true only for "1", so
                    // "0" or "yes" both store false.
                    if (!PushAckHelper.hasEnoughItems(body, 3)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String apn_rl_ctrl = body.a.get(0);
                    String grp_rl_ctrl = body.a.get(1);
                    String uin_rl_ctrl = body.a.get(2);
                    String sig_field_ctrl = body.a.size() > 3 ? body.a.get(3) : null;
                    if (!TextUtils.isEmpty(apn_rl_ctrl)) {
                        getStore().put(kcsdkint.kk.f.A, Long.parseLong(apn_rl_ctrl));
                    }
                    if (!TextUtils.isEmpty(grp_rl_ctrl)) {
                        getStore().put(kcsdkint.kk.f.C, grp_rl_ctrl);
                    }
                    if (!TextUtils.isEmpty(uin_rl_ctrl)) {
                        getStore().put(kcsdkint.kk.f.D, "1".equals(uin_rl_ctrl));
                    }
                    if (!TextUtils.isEmpty(sig_field_ctrl)) {
                        getStore().put(kcsdkint.kk.f.B, Long.parseLong(sig_field_ctrl));
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                case 6041: {
                    if (!PushAckHelper.hasEnoughItems(body, 2)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String lst = body.a.get(0);
                    String cln = body.a.get(1);
                    // The reset branch runs only when item 0 is exactly "1". Any other value
                    // leaves the stored values and the cache as they are, while the later items
                    // are still applied.
                    if (!TextUtils.isEmpty(lst) && "1".equals(lst)) {
                        // Reset cached values and clear the cache
                        getStore().put(kcsdkint.kk.f.s, 0L);
                        getStore().put(kcsdkint.kk.f.t, -1);
                        getStore().put(kcsdkint.kk.f.l, (String) null);
                        getStore().put(kcsdkint.kk.f.h, (String) null);
                        CloudCacheManager.getInstance();
                        CloudCacheManager.clearCache(true);
                        EventReporter.getInstance().report("CLOAD_CLEAR_CACHE", false, null);
                    }
                    if (!TextUtils.isEmpty(cln)) {
                        getStore().put(kcsdkint.kk.f.R, "1".equals(cln));
                    }
                    // Optional items 2 to 4: item 2 is a "1" flag for f.S and item 3 a long for
                    // a.q. Item 4 is stored as the int 1 for "1" and 0 for any other non-empty
                    // text.
                    if (body.a.size() >= 3) {
                        String sm = body.a.get(2);
                        if (!TextUtils.isEmpty(sm)) {
                            getStore().put(kcsdkint.kk.f.S, "1".equals(sm));
                        }
                    }
                    if (body.a.size() >= 4) {
                        String dpd = body.a.get(3);
                        if (!TextUtils.isEmpty(dpd)) {
                            try {
                                getStore().put(kcsdkint.kk.a.q, Long.parseLong(dpd));
                            } catch (Exception e10) {
                            }
                        }
                    }
                    if (body.a.size() >= 5) {
                        String vo = body.a.get(4);
                        if (!TextUtils.isEmpty(vo)) {
                            try {
                                getStore().put(kcsdkint.kk.a.B, "1".equals(vo) ? 1 : 0);
                            } catch (Exception e11) {
                            }
                        }
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                case 6048: {
                    // Needs four items. Items 0 and 2 are parsed as longs for a.g_2 and a.h, while
                    // items 1 and 3 are stored as strings under a.i and a.j.
                    if (!PushAckHelper.hasEnoughItems(body, 4)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String downSt = body.a.get(0);
                    String choseSt = body.a.get(1);
                    if (!TextUtils.isEmpty(downSt)) {
                        getStore().put(kcsdkint.kk.a.g_2, Long.parseLong(downSt));
                    }
                    if (!TextUtils.isEmpty(choseSt)) {
                        getStore().put(kcsdkint.kk.a.i, choseSt);
                    }
                    String nowSt = body.a.get(2);
                    String urls = body.a.get(3);
                    if (!TextUtils.isEmpty(nowSt)) {
                        getStore().put(kcsdkint.kk.a.h, Long.parseLong(nowSt));
                    }
                    if (!TextUtils.isEmpty(urls)) {
                        getStore().put(kcsdkint.kk.a.j, urls);
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                case 6200: {
                    // Item 0 is required and parsed as a long for f.f. Items 1 and 2 are optional
                    // longs for e.f and e.g_2. An absent item 1 becomes null, so the empty check
                    // skips it.
                    if (!PushAckHelper.hasEnoughItems(body, 1)) {
                        PushAckHelper.reportResult(seqno, uin, msg, 2);
                        break;
                    }
                    String apn = body.a.get(0);
                    String host2 = body.a.size() > 1 ? body.a.get(1) : null;
                    if (!TextUtils.isEmpty(apn)) {
                        getStore().put(kcsdkint.kk.f.f, Long.parseLong(apn));
                    }
                    if (!TextUtils.isEmpty(host2)) {
                        getStore().put(kcsdkint.kk.e.f, Long.parseLong(host2));
                    }
                    if (body.a.size() > 2) {
                        String long_host = body.a.get(2);
                        if (!TextUtils.isEmpty(long_host)) {
                            getStore().put(kcsdkint.kk.e.g_2, Long.parseLong(long_host));
                        }
                    }
                    PushAckHelper.reportResult(seqno, uin, msg, 1);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Failed pushes are ignored: nothing is stored and no result is reported.
     */
    @Override
    public final void onPushFailed(int command, long seqno, long uin, kcsdkint.ab msg) {
    }
}
