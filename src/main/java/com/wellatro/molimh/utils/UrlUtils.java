/*
 * Builds the request URLs the app calls, returning each as a String. Most static methods join one
 * of the Config base-URL constants with a fixed path or file name by plain concatenation. No slash
 * is inserted in between, so each constant has to end with its own separator. Two methods build
 * the OAuth token-exchange and user-info URLs with Android's Uri.Builder, which percent-encodes
 * every query value. A few use a literal host or append a caller's value unencoded. There is no
 * state beyond the Config and MagicShopApplication constants, so the methods can be called in any
 * order.
 */
package com.wellatro.molimh.utils;

import android.net.Uri;

import com.wellatro.molimh.MagicShopApplication;

/**
 * Stateless holder of static URL builders. No constructor is declared, so Java supplies a public
 * default one, though every method is static and needs no instance.
 */
public class UrlUtils {
    /**
     * Builds the OAuth 2.0 authorization-code exchange URL. The parameters are appended in the
     * order appid, secret, code, grant_type, and appendQueryParameter percent-encodes each value.
     * The app id and secret come from MagicShopApplication constants, not from arguments. For a
     * code of "a b" the pair comes out as code=a%20b, so callers pass the raw code; a pre-encoded
     * one would have its percent signs encoded again as %25.
     */
    public static String wxLoginURL1(String code) {
        Uri.Builder builder = Uri.parse(Config.BASE_WX_URL + "sns/oauth2/access_token?").buildUpon().appendQueryParameter("appid", MagicShopApplication.WX_APP_ID).appendQueryParameter("secret", MagicShopApplication.WX_APP_SECRET);
        builder.appendQueryParameter("code", code);
        // The authorization-code grant identifies itself with grant_type=authorization_code, so
        // this fixed value goes last and cannot be changed by the caller.
        return builder.appendQueryParameter("grant_type", "authorization_code").build().toString();
    }

    /**
     * Builds the user-info URL from an access_token and openid that the caller already holds, so
     * it is only usable after a token has been obtained, for instance through the exchange URL
     * from wxLoginURL1. Both values are percent-encoded and appended in that order.
     */
    public static String wxLoginURL2(String access_token, String openid) {
        return Uri.parse(Config.BASE_WX_URL + "sns/userinfo?").buildUpon().appendQueryParameter("access_token", access_token).appendQueryParameter("openid", openid).build().toString();
    }

    /**
     * Uses BASE_HB_URL_NOT rather than BASE_HB_URL, like sendPhoneCode, findPwd, the splash click
     * methods and the other phone methods below. Moving a path between these two constants changes
     * which prefix the request goes to.
     */
    public static String reg() {
        return Config.BASE_HB_URL_NOT + "ExeUserReg";
    }

    public static String updateUserInfo() {
        return Config.BASE_HB_URL + "Exelgnlat";
    }

    /**
     * The only method built on BASE_HB_URL_NOT2, so a change to that constant affects this upload
     * path and nothing else.
     */
    public static String uploadImages() {
        return Config.BASE_HB_URL_NOT2 + "UploadHeadImg";
    }

    /**
     * Uses BASE_HB_URL_M, the prefix shared with buttonList, the product and magic-box listing
     * methods, fuliInfo, newBoyGift and rewardUsers.
     */
    public static String getVersion() {
        return Config.BASE_HB_URL_M + "ExeVersionInfo";
    }

    public static String userInfo() {
        return Config.BASE_HB_URL + "ExeUserInfo";
    }
    
    public static String userAccountInfo() {
        return Config.BASE_HB_URL + "ExeGetUserMoney";
    }
    
    /**
     * Static page on BASE_HB_URL_HTML. The same constant is joined with the other .html file names
     * further down, such as privacyXieyi and magicBoxRule.
     */
    public static String userXieyi() {
        return Config.BASE_HB_URL_HTML + "userAgreement.html";
    }
    
	public static String privacyXieyi() {
        return Config.BASE_HB_URL_HTML + "privacy.html";
    }
	
    /**
     * Unlike most methods, the host and port here are a literal rather than a Config constant, so
     * changing Config leaves this URL as it is. The uid is concatenated without encoding, so
     * callers pass a value that needs no escaping.
     */
    public static String pushTokenByUid(String uid) {
        return "http://push.example:7202/sign?cname=" + uid;
    }

    public static String clientOnlineOrOffline() {
        return Config.BASE_HB_URL + "ExeUpdatePush";
    }

    public static String addTempPower() {
        return Config.BASE_HB_URL + "ExeAddMerkelTempforce";
    }

    public static String addPower() {
        return Config.BASE_HB_URL + "ExeAddMerkelFixedforce";
    }

    public static String msg() {
        return Config.BASE_HB_URL + "ExeWebMsg";
    }

    public static String takeHB() {
        return Config.BASE_HB_URL + "ExeRedSysPacket";
    }

    /**
     * Page on BASE_URL under its own webpage/ subpath, unlike the documents built from
     * BASE_HB_URL_HTML.
     */
    public static String darenGameRule() {
        return Config.BASE_URL + "webpage/frame_daren_guize.html";
    }

    public static String sendPhoneCode() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneSmsSend";
    }

    /**
     * Returns the same string as loginByPhoneNo, and regFromPhone below matches regByPhone. They
     * are separate literals, so editing one leaves its twin unchanged.
     */
    public static String loginFromPhone() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneLogin";
    }

    public static String regFromPhone() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneReg";
    }

    public static String buttonList() {
        return Config.BASE_HB_URL_M + "ExeWebConfigure";
    }

    public static String rechargeBiInfo() {
        return Config.BASE_HB_URL + "ExeGetChannelRecharge";
    }

    /**
     * Returns the same string as accountBanlance. The two are independent literals, so changing
     * one path does not change the other.
     */
    public static String ziChanInfo() {
        return Config.BASE_HB_URL + "ExeGetTrcAssets";
    }

    public static String modifyPwd() {
        return Config.BASE_HB_URL + "ExeUserEditPwd";
    }

    public static String bindAccount() {
        return Config.BASE_HB_URL + "ExeAccountaddedit";
    }

    public static String accountBindInfo() {
        return Config.BASE_HB_URL + "ExeAccountdetail";
    }

    public static String accountUnBind() {
        return Config.BASE_HB_URL + "ExeAccountDel";
    }

    public static String findPwd() {
        return Config.BASE_HB_URL_NOT + "ExeUserRetrievePwd";
    }

    public static String checkChild() {
        return Config.BASE_HB_URL + "ExecheckPackeYaoQing";
    }

    public static String txInfo() {
        return Config.BASE_HB_URL + "ExeGetTxMoneyList";
    }

    public static String txCommit() {
        return Config.BASE_HB_URL + "ExeconfirmBalanceCash";
    }

    public static String alipayAccountBind() {
        return Config.BASE_HB_URL + "Exebankcar";
    }

    public static String takeNewUserHB() {
        return Config.BASE_HB_URL + "ExeRedSysUidPacket";
    }

    public static String takeHighGold() {
        return Config.BASE_HB_URL + "ExeRedUidPacket";
    }

    public static String txTip() {
        return Config.BASE_HB_URL + "ExeGetTxUserList";
    }

    public static String moneyTreeInfo() {
        return Config.BASE_HB_URL + "Exeyqgetuserlist";
    }

    public static String FriendList() {
        return Config.BASE_HB_URL + "Exyqyqhaoyou";
    }

    public static String goldTop() {
        return Config.BASE_HB_URL + "ExeLyPaihang";
    }

    public static String buyRecord() {
        return Config.BASE_HB_URL + "Exeyqgetpaylist";
    }

    public static String capBuy() {
        return Config.BASE_HB_URL + "Exeyqpaylist";
    }

    public static String yaoyiyao() {
        return Config.BASE_HB_URL + "Exeyquser";
    }

    public static String speedUp() {
        return Config.BASE_HB_URL + "Exeyqtimelist";
    }

    public static String receiveCoin() {
        return Config.BASE_HB_URL + "Exeyqreadpacket";
    }

    /**
     * Another literal host outside Config with the uid concatenated raw into the query. A uid of
     * 42 gives a URL ending in uid=42, and any character needing escape would be passed through as
     * is.
     */
    public static String txDetail(String uid) {
        return "http://api.example/notauton/ExeGetMingXin?uid=" + uid;
    }

    public static String bindBossid() {
        return Config.BASE_HB_URL + "ExeUserReguid";
    }

    public static String moneyTreeRule() {
        return Config.BASE_URL + "guize.html";
    }

    public static String moneyTreeDetail() {
        return Config.BASE_HB_URL + "Exeyqmingxi";
    }

    /**
     * Joins BASE_HB_URL with whatever endpoint name the caller passes, so the caller selects the
     * path. Through Java string concatenation, a null method gives a URL ending in the text null.
     */
    public static String bossBind(String method) {
        return Config.BASE_HB_URL + method;
    }

    public static String systemGG() {
        return Config.BASE_HB_URL + "ExeSystemMsg";
    }

    public static String activeWorker() {
        return Config.BASE_HB_URL + "Exeyqstarthaoyou";
    }

    public static String friendsWorkState() {
        return Config.BASE_HB_URL + "ExeyqhaoyouSize";
    }

    public static String capBuyList() {
        return Config.BASE_HB_URL + "ExeGetRatePaytable";
    }

    public static String pigBuyInfo() {
        return Config.BASE_HB_URL + "ExeGetjzRatePaytable";
    }

    public static String pigGuide() {
        return Config.BASE_HB_URL + "ExeGetsystemgv";
    }

    public static String refreshADPigCoinInfo() {
        return Config.BASE_HB_URL + "ExeyqgetUserlistFrom";
    }

    public static String receiveADCoin() {
        return Config.BASE_HB_URL + "ExeyqReadUserlistFrom";
    }

    public static String uploadLookADCount() {
        return Config.BASE_HB_URL + "Exeadvtotal";
    }

    public static String adVideoCount() {
        return Config.BASE_HB_URL + "Exegetadvtotal";
    }

    public static String payOrTixianInfo() {
        return Config.BASE_HB_URL + "ExeGetChannelRmbType";
    }

    public static String pigRewards() {
        return Config.BASE_HB_URL + "ExeGetUuserFenTJCheng";
    }

    public static String fhPigInfo() {
        return Config.BASE_HB_URL + "ExeGetFhjzPaytableList";
    }

    public static String fhPigBuy() {
        return Config.BASE_HB_URL + "ExeunpayFenHuongZhu";
    }

    public static String pigFHRecord() {
        return Config.BASE_HB_URL + "ExeGetFHMingXin";
    }

    public static String jobInfo() {
        return Config.BASE_HB_URL + "ExeGetRwDatedall";
    }

    public static String takeJobReward() {
        return Config.BASE_HB_URL + "Exeunzojinzhpay";
    }

    /**
     * Returns the same string as checkUserShare; editing either literal leaves the other
     * unchanged.
     */
    public static String uploadShareCount() {
        return Config.BASE_HB_URL + "ExeAddUserShare";
    }

    public static String checkADDoneState() {
        return Config.BASE_HB_URL + "ExeGetUuserFenRwCheng";
    }

    public static String incomeInfo() {
        return Config.BASE_HB_URL + "ExeUserIncome";
    }

    public static String takeReward() {
        return Config.BASE_HB_URL + "ExeGetFxUfinanceRead";
    }

    public static String incomeDetail() {
        return Config.BASE_HB_URL + "ExeGetUfinanceDatelist";
    }

    public static String ruleInfo() {
        return Config.BASE_HB_URL + "ExeGetFxRate";
    }

    public static String userToken() {
        return Config.BASE_HB_URL + "ExeGetToke";
    }

    public static String uploadADLookForUnion() {
        return Config.BASE_HB_URL + "ExeGetFxUfinanceWreat";
    }

    public static String incomeDetailPre() {
        return Config.BASE_HB_URL + "ExeGetFxUfinanceDatail";
    }

    /**
     * Returns the same string as checkPhoneIsReg, both on BASE_HB_URL_NOT.
     */
    public static String checkPhoneState() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneSelect";
    }

    public static String phoneBind() {
        return Config.BASE_HB_URL + "ExeBankPhone";
    }

    public static String productCategory() {
        return Config.BASE_HB_URL_M + "ExeGetClasstone";
    }

    public static String productListInfo() {
        return Config.BASE_HB_URL_M + "ExeGetmaliProductList";
    }

    public static String adSpaceInfo() {
        return Config.BASE_HB_URL_M + "ExeSystemGGImg";
    }

    public static String productDetail() {
        return Config.BASE_HB_URL_M + "ExeGetmaliProductByID";
    }

    /**
     * Returns the same string as OrderPay, so both method names resolve to one endpoint until one
     * literal is edited.
     */
    public static String makeOrder() {
        return Config.BASE_HB_URL + "ExeUnpayOrders";
    }

    public static String addressInfo() {
        return Config.BASE_HB_URL + "ExeGetMallddressList";
    }

    public static String addressAction() {
        return Config.BASE_HB_URL + "ExeMallddress";
    }

    /**
     * Returns the same string as miningInfo. ballInfo differs only by the trailing Ti.
     */
    public static String jinliInfo() {
        return Config.BASE_HB_URL + "ExeGetLuckyCharmHome";
    }

    public static String fishCoinInfo() {
        return Config.BASE_HB_URL + "ExeGetUserYbJiDateii";
    }

    /**
     * Returns the same string as getJinli. receiveOreWithNoAD below uses the same path without the
     * Begin suffix.
     */
    public static String receiveOre() {
        return Config.BASE_HB_URL + "ExeRedlyBegin";
    }

    public static String receiveOreWithNoAD() {
        return Config.BASE_HB_URL + "ExeRedly";
    }

    public static String getFoodCount() {
        return Config.BASE_HB_URL + "ExeGetAdvState";
    }

    public static String takeFoodFree() {
        return Config.BASE_HB_URL + "ExeAddUserPtAdvClick";
    }
    
    /**
     * Returns the same string as startMining.
     */
    public static String toushi() {
        return Config.BASE_HB_URL + "ExeWy";
    }
    
    public static String getUserToken() {
        return Config.BASE_HB_URL + "ExeSystemToken";
    }

    public static String jiasu() {
        return Config.BASE_HB_URL + "ExeJsBegin";
    }

    public static String duihuan() {
        return Config.BASE_HB_URL + "ExeDuiHuan";
    }

    /**
     * Duplicate of receiveOre's path; both must be edited to move that endpoint.
     */
    public static String getJinli() {
        return Config.BASE_HB_URL + "ExeRedlyBegin";
    }

    /**
     * Builds the share address on BASE_URL with the uid appended raw after childid=. For uid 7 the
     * URL ends in childid=7, and the uid is not encoded.
     */
    public static String shareUrl(String uid) {
        return Config.BASE_URL + "CattleShare/notauto/qrcode?childid=" + uid;
    }

    public static String qianbaoInfo() {
        return Config.BASE_HB_URL + "ExeGetUserLyFhDatali";
    }

    public static String balanceMingxi() {
        return Config.BASE_HB_URL + "ExeGetRmbDatail";
    }

    public static String jinliFenhongInfo() {
        return Config.BASE_HB_URL + "ExeGetUserFhDateli";
    }

    public static String msgTip() {
        return Config.BASE_HB_URL + "ExeGetNotice";
    }

    public static String fenhongRecord() {
        return Config.BASE_HB_URL + "ExeGetUserDayLyFh";
    }

    public static String fenrunInfo() {
        return Config.BASE_HB_URL + "ExeGetUserYbFhDatali";
    }

    public static String fishCoinFenhongRecord() {
        return Config.BASE_HB_URL + "ExeGetYbDatail";
    }

    public static String jinliRecord() {
        return Config.BASE_HB_URL + "ExeGetlyDatail";
    }

    /**
     * Help page on BASE_URL with no file extension, unlike the .html pages built from
     * BASE_HB_URL_HTML.
     */
    public static String help() {
        return Config.BASE_URL + "notapi/help";
    }

    /**
     * Returns the same string as messageInfo. Unlike most paths here, the suffix has no Exe
     * prefix.
     */
    public static String messageRecord() {
        return Config.BASE_HB_URL + "systemGGMsg";
    }

    public static String shoppingRecord() {
        return Config.BASE_HB_URL + "ExeGetOrderList";
    }

    public static String orderDetailInfo() {
        return Config.BASE_HB_URL + "ExeGetOrderDetalis";
    }

    public static String wxTixianAuth() {
        return Config.BASE_HB_URL + "ExeTxBankWechat";
    }

    public static String getAdClass() {
        return Config.BASE_HB_URL + "ExeGetAdvClass";
    }

    /**
     * Duplicate of jinliInfo's path on BASE_HB_URL.
     */
    public static String miningInfo() {
        return Config.BASE_HB_URL + "ExeGetLuckyCharmHome";
    }

    /**
     * Duplicate of toushi's path, so both methods hit one endpoint.
     */
    public static String startMining() {
        return Config.BASE_HB_URL + "ExeWy";
    }

    public static String juzhenTipInfo() {
        return Config.BASE_HB_URL + "ExeGetMatrix";
    }

    public static String openJuzhen() {
        return Config.BASE_HB_URL + "ExeGetZcRead";
    }

    public static String juzhenAfterInfo() {
        return Config.BASE_HB_URL + "ExeGetMatrixUser";
    }

    public static String juzhenX3Buy() {
        return Config.BASE_HB_URL + "ExePayMatrix3";
    }

    public static String juzhenX4Buy() {
        return Config.BASE_HB_URL + "ExePayMatrix4";
    }

    public static String juzhenX3DetailInfo() {
        return Config.BASE_HB_URL + "ExeGetMatrix3xInfo";
    }

    public static String juzhenX4DetailInfo() {
        return Config.BASE_HB_URL + "ExeGetMatrix4xInfo";
    }

    public static String takeDiamondFree() {
        return Config.BASE_HB_URL + "ExeRedUserRedSp";
    }

    public static String checkJiasu() {
        return Config.BASE_HB_URL + "ExeJsCheck";
    }

    public static String oreFragDuihuanInfo() {
        return Config.BASE_HB_URL + "ExeGetTxMoneySpList";
    }

    public static String takeOreFragEveryDay() {
        return Config.BASE_HB_URL + "ExeRedRenWuSp";
    }

    /**
     * checkReceiveDouble and receiveOreDouble differ only by the Check and Begin endings on a
     * shared stem, the same pattern as checkJiasu and jiasu.
     */
    public static String checkReceiveDouble() {
        return Config.BASE_HB_URL + "ExeRedlyJiBeiCheck";
    }

    public static String receiveOreDouble() {
        return Config.BASE_HB_URL + "ExeRedlyJiBeiBegin";
    }

    public static String lookRewardBeforeCheck() {
        return Config.BASE_HB_URL + "ExeAddUserAdvClickCheck";
    }

    /**
     * Differs from lookRewardBeforeCheck only by the V1 suffix, as lookRewardAfterCheckV1 does
     * from lookRewardAfterCheck. A caller picks the endpoint version by which method it calls.
     */
    public static String lookRewardBeforeCheckV1() {
        return Config.BASE_HB_URL + "ExeAddUserAdvClickCheckV1";
    }

    public static String lookRewardAfterCheck() {
        return Config.BASE_HB_URL + "ExeAddUserAdvClickBegin";
    }

    public static String lookRewardAfterCheckV1() {
        return Config.BASE_HB_URL + "ExeAddUserAdvClickBeginV1";
    }

    public static String lookADVideoAfterCheck() {
        return Config.BASE_HB_URL + "ExeAddUserShiPinBegin";
    }

    public static String checkOpenJuzhen() {
        return Config.BASE_HB_URL + "ExeGetZcReadCheck";
    }

    public static String superWorkerInfo() {
        return Config.BASE_HB_URL + "ExeGetFhDateail";
    }

    public static String socialInfoCommit() {
        return Config.BASE_HB_URL + "ExeUserSocia";
    }

    /**
     * Returns the same string as userInfoCommit, while socialInfoCommit uses the path without Not.
     */
    public static String socialInfoCommit2() {
        return Config.BASE_HB_URL + "ExeUserNotSocia";
    }

    public static String socialInfoEdit() {
        return Config.BASE_HB_URL + "ExeUserSociaEdit";
    }

    public static String rechargeInfo() {
        return Config.BASE_HB_URL + "ExeRmbGetPayMoney";
    }

    public static String recharge() {
        return Config.BASE_HB_URL + "ExeUnpaidGoldcoin";
    }

    public static String search() {
        return Config.BASE_HB_URL + "ExeGetUserUid";
    }

    public static String move() {
        return Config.BASE_HB_URL + "ExeWriteUserUid";
    }

    public static String sellerList() {
        return Config.BASE_HB_URL + "ExeGetUserMid";
    }

    public static String rankTop() {
        return Config.BASE_HB_URL + "ExeKsPaihang";
    }

    public static String sellerInfo() {
        return Config.BASE_HB_URL + "ExeGetUserMidDatell";
    }

    public static String checkUserDevice() {
        return Config.BASE_HB_URL + "ExeUserdevice";
    }

    /**
     * Duplicate of uploadShareCount's path.
     */
    public static String checkUserShare() {
        return Config.BASE_HB_URL + "ExeAddUserShare";
    }

    public static String powerState() {
        return Config.BASE_HB_URL + "ExeGetShiPinState";
    }

    public static String ballInfo() {
        return Config.BASE_HB_URL + "ExeGetLuckyCharmHomeTi";
    }

    public static String getBallList() {
        return Config.BASE_HB_URL + "ExeGetTxMoneyTlList";
    }

    public static String buyBall() {
        return Config.BASE_HB_URL + "ExeWkTiUserListPayNotBegin";
    }

    public static String getSpeedList() {
        return Config.BASE_HB_URL + "ExeGetTxMoneyWsList";
    }

    public static String buySpeed() {
        return Config.BASE_HB_URL + "ExeWkSdUserListPayNotBegin";
    }

    public static String onKeyLoginTokenUpload() {
        return Config.BASE_HB_URL + "ExeAuto";
    }

    /**
     * Uses BASE_HB_URL_NOT, like uploadLookADClick below, while the neighbouring methods use
     * BASE_HB_URL.
     */
    public static String splashADClickInfo() {
        return Config.BASE_HB_URL_NOT + "ExeGetAdvClassCilck";
    }

    public static String uploadLookADClick() {
        return Config.BASE_HB_URL_NOT + "ExeAddAdvClassCilck";
    }

    public static String takeFH() {
        return Config.BASE_HB_URL + "ExeGetFhDateailRead";
    }

    public static String rankTopFriends() {
        return Config.BASE_HB_URL + "ExeGetUserJiFen";
    }

    public static String takeJJ() {
        return Config.BASE_HB_URL + "ExeUserJiFenRead";
    }

    /**
     * Same string as checkPhoneState, and loginByPhoneNo below matches loginFromPhone.
     */
    public static String checkPhoneIsReg() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneSelect";
    }

    public static String loginByPhoneNo() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneLogin";
    }

    public static String loginWhenPhoneCode() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneSmsLogin";
    }

    public static String ptUsers() {
        return Config.BASE_HB_URL_M + "ExeGetGroupList";
    }

    /**
     * Duplicate of ziChanInfo's path.
     */
    public static String accountBanlance() {
        return Config.BASE_HB_URL + "ExeGetTrcAssets";
    }

    /**
     * Duplicate of makeOrder's path.
     */
    public static String OrderPay() {
        return Config.BASE_HB_URL + "ExeUnpayOrders";
    }

    public static String payChannelList() {
        return Config.BASE_HB_URL + "ExeGetPayList";
    }

    public static String ptRecord() {
        return Config.BASE_HB_URL + "ExeGetWinList";
    }

    public static String ptSuccessInfo() {
        return Config.BASE_HB_URL + "ExeGetWinListdetail";
    }

    public static String ptDataInfo() {
        return Config.BASE_HB_URL + "ExeUserTongJi";
    }

    public static String scoreInfo() {
        return Config.BASE_HB_URL + "ExeGetUserIntegral";
    }

    public static String scoreDetailInfo() {
        return Config.BASE_HB_URL + "ExeGetUserIntegrallist";
    }

    public static String sellOrSendProduct() {
        return Config.BASE_HB_URL + "ExeReSellWinOrder";
    }

    /**
     * Returns the same string as myOrderRecord, and goodsDetailInfo matches myOrderDetail.
     */
    public static String goodsInfo() {
        return Config.BASE_HB_URL + "ExeGetGoodsList";
    }

    public static String ptRecordDetail() {
        return Config.BASE_HB_URL + "ExeGetGroupWorkList";
    }

    public static String tiBiInfo() {
        return Config.BASE_HB_URL + "ExeGetChannelWithdraw";
    }

    public static String ptAutoClose() {
        return Config.BASE_HB_URL + "ExeCannelAuto";
    }

    /**
     * Duplicate of messageRecord's path.
     */
    public static String messageInfo() {
        return Config.BASE_HB_URL + "systemGGMsg";
    }

    /**
     * Duplicate of regFromPhone's path on BASE_HB_URL_NOT.
     */
    public static String regByPhone() {
        return Config.BASE_HB_URL_NOT + "ExeUserPhoneReg";
    }

    public static String goodsDetailInfo() {
        return Config.BASE_HB_URL + "ExeGetGoodsdetail";
    }

    public static String receiveGoodsConfirm() {
        return Config.BASE_HB_URL + "ExeCheckGoodsOrder";
    }

    /**
     * Duplicate of socialInfoCommit2's path.
     */
    public static String userInfoCommit() {
        return Config.BASE_HB_URL + "ExeUserNotSocia";
    }

    public static String magicBoxListInfo() {
        return Config.BASE_HB_URL_M + "ExeGetBoxProductList";
    }

    public static String magicBoxDetail() {
        return Config.BASE_HB_URL_M + "ExeGetBoxProductByID";
    }

    public static String productionInBoxs() {
        return Config.BASE_HB_URL_M + "ExeGetBoxProductByIDBoxList";
    }

    public static String allProducts() {
        return Config.BASE_HB_URL_M + "ExeGetBoxProductByIDList";
    }

    public static String magicBoxPayInfo() {
        return Config.BASE_HB_URL + "ExeGetBoxVolume";
    }

    /**
     * Picks one of two BASE_HB_URL endpoints by the mine flag. A value of 0 keeps
     * ExeGetBoxVolumeList, and any other value, negative included, switches to
     * ExeGetUserVolumeList. So couponList(1) and couponList(-1) return the same URL, and only
     * couponList(0) returns the box list.
     */
    public static String couponList(int mine) {
        StringBuilder url = new StringBuilder().append(Config.BASE_HB_URL);
        String endpoint = "ExeGetBoxVolumeList";
        if (mine != 0) {
            endpoint = "ExeGetUserVolumeList";
        }
        return url.append(endpoint).toString();
    }

    public static String toPay() {
        return Config.BASE_HB_URL + "ExeWriteBoxPay";
    }

    public static String payConfirm() {
        return Config.BASE_HB_URL + "ExeWriteBoxPayRmb";
    }

    public static String recyclyReadlly() {
        return Config.BASE_HB_URL + "ExeWriteBoxRecoveryCheck";
    }

    public static String recycleConfirm() {
        return Config.BASE_HB_URL + "ExeWriteBoxRecovery";
    }

    /**
     * Returns the same string as userZichan.
     */
    public static String BoxsInfo() {
        return Config.BASE_HB_URL + "ExeGetRmbAssets";
    }

    public static String greenStoneBuy() {
        return Config.BASE_HB_URL + "ExeRmbUnpaidGoldcoin";
    }

    public static String openBoxRecord() {
        return Config.BASE_HB_URL + "ExeGetBoxUserList";
    }

    public static String exchange() {
        return Config.BASE_HB_URL + "ExeWriteBoxMjPay";
    }

    public static String exchangeRecord() {
        return Config.BASE_HB_URL + "ExeGetBoxUserDhList";
    }

    public static String greenStoneTradeRecord() {
        return Config.BASE_HB_URL + "ExeBoxMagicDetails";
    }

    /**
     * Duplicate of goodsInfo's path, and myOrderDetail below duplicates goodsDetailInfo's.
     */
    public static String myOrderRecord() {
        return Config.BASE_HB_URL + "ExeGetGoodsList";
    }

    public static String myOrderDetail() {
        return Config.BASE_HB_URL + "ExeGetGoodsdetail";
    }

    public static String fuliInfo() {
        return Config.BASE_HB_URL_M + "ExeGetBoxNewPeopleList";
    }

    /**
     * Duplicate of BoxsInfo's path.
     */
    public static String userZichan() {
        return Config.BASE_HB_URL + "ExeGetRmbAssets";
    }

    public static String blueStoneTradeRecord() {
        return Config.BASE_HB_URL + "ExeBoxMjDetails";
    }

    public static String newBoyGift() {
        return Config.BASE_HB_URL_M + "ExeAddVolume";
    }

    public static String rewardUsers() {
        return Config.BASE_HB_URL_M + "ExeBoxNotice";
    }

    /**
     * This and the following four methods, magicBoxRule through magicBoxLucky, all build .html
     * pages on BASE_HB_URL_HTML, the same prefix userXieyi and privacyXieyi use.
     */
    public static String magicBoxRule() {
        return Config.BASE_HB_URL_HTML + "boxrule.html";
    }

    public static String rechargeRule() {
        return Config.BASE_HB_URL_HTML + "payAgreement.html";
    }

    public static String magicBoxBuyRule() {
        return Config.BASE_HB_URL_HTML + "serviceAgreement.html";
    }

    public static String StoneBlueHelp() {
        return Config.BASE_HB_URL_HTML + "Introduction.html";
    }

    public static String magicBoxLucky() {
        return Config.BASE_HB_URL_HTML + "haoyun.html";
    }

    public static String payFare() {
        return Config.BASE_HB_URL + "ExeWriteBoxPayRecoveryRmb";
    }

    public static String suggestionCommit() {
        return Config.BASE_HB_URL + "ExeAddUserSuggestion";
    }

    /**
     * A fully literal HTTPS address with no Config prefix, so it stays the same whatever the base
     * constants hold.
     */
    public static String juzhenRule() {
        return "https://rules.example/juzhen/guize.html";
    }
}
