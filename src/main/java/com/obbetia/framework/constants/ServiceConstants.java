/*
 * Collects fixed package names, class names and service URIs as constants, plus the ModuleId enum
 * that numbers framework modules. SERVICE_URIS lists fourteen service addresses in the same order
 * as ModuleId from SKY_MODULE_SYSTEM_SERVICE through SKY_MODULE_PUSH_SERVICE, so the array and the
 * enum must be edited together. The String fields are set from literals, which makes them
 * compile-time constants that callers copy in when they compile.
 */
package com.obbetia.framework.constants;

public class ServiceConstants {
    public static final String AD_PACKAGE = "com.tianci.ad";
    public static final String AD_SERVICE_CLASS = "com.tianci.ad.AdService";
    public static final String APP_STORE_APP_PACKAGE = "com.tianci.appstore";
    /**
     * Same text as APP_STORE_APP_PACKAGE. Equal string literals are interned, so the two constants
     * are the same object and == agrees with equals. The UI_COMMON, UI_CONTENT, UI_OTHER and UI_TV
     * pairs below behave the same way.
     */
    public static final String APP_STORE_PACKAGE = "com.tianci.appstore";
    public static final String DE_PACKAGE = "com.tianci.de";
    public static final String DE_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.DEScenceService";
    public static final String DE_SERVICE_CLASS = "com.tianci.de.DEService";
    public static final String FAKE_UI_LOGIC_PACKAGE = "com.fake.uilogic";
    /**
     * The only int constant here; -1 lies below the ordinals of ModuleId, which start at 0, so it
     * cannot equal any of them.
     */
    public static final int INVALID_VALUE = -1;
    public static final String LOADER_PACKAGE = "com.tianci.loader";
    public static final String LOADER_SERVICE_CLASS = "com.tianci.loader.loaderservice.LoaderService";
    public static final String MEDIA_PACKAGE = "com.tianci.media";
    /**
     * Each ..._SCENCE_SERVICE_CLASS names a class under com.obbetia.service.scenceservice. It is a
     * different class from the matching ..._SERVICE_CLASS, so the two MEDIA names, for example,
     * are not interchangeable.
     */
    public static final String MEDIA_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.MediaScenceService";
    public static final String MEDIA_SERVICE_CLASS = "com.tianci.media.service.main.MediaService";
    public static final String NET_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.NetScenceService";
    /**
     * The 4K picture player has its own package and activity class, so a caller should take the
     * package and the activity from the same pair.
     */
    public static final String PICTURE_PLAYER_4K_ACTIVITY_CLASS = "com.tianci.pictureplayer4K.activity.PlayerActivity";
    public static final String PICTURE_PLAYER_4K_PACKAGE = "com.tianci.pictureplayer4K";
    public static final String PICTURE_PLAYER_ACTIVITY_CLASS = "com.tianci.pictureplayer.activity.PlayerActivity";
    public static final String PICTURE_PLAYER_PACKAGE = "com.tianci.pictureplayer";
    public static final String PLAYER_CLASS = "com.tianci.player.Player";
    public static final String PLAYER_PACKAGE = "com.tianci.player";
    public static final String PLAYER_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.PlayerScenceService";
    public static final String PUSH_PACKAGE = "com.tianci.push";
    public static final String PUSH_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.PushScenceService";
    public static final String PUSH_SERVICE_CLASS = "com.skworth.push.PushService";
    public static final String[] SERVICE_URIS = new String[]{"tianci://com.obbetia.service.systemservice/com.obbetia.service.SystemService", "tianci://com.obbetia.service.appservice/com.obbetia.service.AppService", "tianci://com.obbetia.service.mediaservice/com.obbetia.service.MediaService", "tianci://com.obbetia.service.deservice/com.obbetia.service.DEService", "tianci://com.obbetia.service.userservice/com.obbetia.service.UserService", "tianci://com.obbetia.service.tvservice/com.obbetia.service.TVService", "tianci://com.obbetia.service.netservice/com.obbetia.service.NetService", "tianci://com.obbetia.service.uiviewservice/com.obbetia.service.UIViewService", "tianci://com.obbetia.service.suiservice/com.obbetia.service.SUIService", "tianci://com.obbetia.service.coocaaservice/com.obbetia.service.CoocaaService", "tianci://com.obbetia.service.imservice/com.obbetia.service.IMService", "tianci://com.obbetia.service.servicesend/com.obbetia.service.SserviceSend", "tianci://com.obbetia.service.searchservice/com.obbetia.service.SearchService", "tianci://com.obbetia.service.pushservice/com.obbetia.service.PushService"};
    public static final String SUI_PACKAGE = "com.tianci.sui";
    public static final String SUI_SERVICE_CLASS = "com.tianci.sui.SUIService";
    public static final String SYSTEM_ACTIVITY_CLASS = "com.tianci.system.SystemActivity";
    public static final String SYSTEM_PACKAGE = "com.tianci.system";
    public static final String TV_PACKAGE = "com.tianci.tv";
    public static final String TV_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.TVScenceService";
    public static final String TV_SERVICE_CLASS = "com.tianci.tv.service.SkyTvService";
    public static final String UI_COMMON_APP_PACKAGE = "com.tianci.uicommon";
    public static final String UI_COMMON_PACKAGE = "com.tianci.uicommon";
    public static final String UI_CONTENT_APP_PACKAGE = "com.tianci.uicontent";
    public static final String UI_CONTENT_PACKAGE = "com.tianci.uicontent";
    public static final String UI_LOGIC_PACKAGE = "com.obbetia.colorful.uilogic";
    public static final String UI_LOGIC_SERVICE_CLASS = "com.obbetia.colorful.uilogic.UILogicService";
    public static final String UI_OTHER_APP_PACKAGE = "com.tianci.uiother";
    public static final String UI_OTHER_PACKAGE = "com.tianci.uiother";
    public static final String UI_TV_APP_PACKAGE = "com.tianci.uitv";
    public static final String UI_TV_PACKAGE = "com.tianci.uitv";
    public static final String USER_PACKAGE = "com.tianci.user";
    public static final String USER_SCENCE_SERVICE_CLASS = "com.obbetia.service.scenceservice.UserScenceService";
    public static final String USER_SERVICE_CLASS = "com.tianci.user.UserService";

    /**
     * Ordinals follow declaration order. Inserting or moving an entry at or before
     * SKY_MODULE_PUSH_SERVICE breaks the alignment with SERVICE_URIS, and inserting anywhere
     * shifts every later ordinal.
     */
    public enum ModuleId {
        /**
         * Ordinal 0, which has no entry in SERVICE_URIS.
         */
        SKY_MODUAL_RANDOM,
        SKY_MODULE_SYSTEM_SERVICE,
        SKY_MODULE_APP_SERVICE,
        SKY_MODULE_MEDIA_SERVICE,
        SKY_MODULE_DE_SERVICE,
        SKY_MODULE_USER_SERVICE,
        SKY_MODULE_TV_SERVICE,
        SKY_MODULE_NET_SERVICE,
        SKY_MODULE_UIVIEW_SERVICE,
        SKY_MODULE_SUI_SERVICE,
        SKY_MODULE_COOCAA_SERVICE,
        SKY_MODULE_IM_SERVICE,
        SKY_MODULE_SERVICE_SEND,
        SKY_MODULE_SEARCH_SERVICE,
        SKY_MODULE_PUSH_SERVICE,
        /**
         * Entries from here on have ordinals 15 and up, beyond the fourteen SERVICE_URIS entries,
         * so none of them maps to a URI.
         */
        SKY_MODULE_VIDEO_PLAYER,
        SKY_MODULE_PICTURE_PLAYER,
        SKY_MODULE_MUSIC_PLAYER,
        SKY_MODULE_HOME,
        SKY_MODULE_INFO_SERVICE,
        SKY_MODULE_DEPARTMENT_STORE_SERVICE,
        SKY_MODULE_LAUNCHER,
        SKY_MODULE_FACTORY,
        SKY_MODULE_HOMEPAGE,
        SKY_MODULE_RADIO_PLAYER,
        SKY_MODULE_BROWSER,
        SKY_MODULE_LOADER_SERVICE,
        /**
         * Kept last so that its ordinal, 27, equals the number of entries before it; new modules
         * must go above it for that to stay true.
         */
        SKY_MODULE_COUNT
    }
}
