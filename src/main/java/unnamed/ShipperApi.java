/*
 * Declares the HTTP endpoints the shipper client calls, covering orders and pricing, payments and
 * wallets, sign-in and accounts, identity and company checks, addresses, push messages and file
 * uploads. Retrofit builds the implementation: each method maps to one relative path, and its
 * annotated parameters become the query string, form fields, headers, a serialized body or
 * multipart parts. Every call returns an Observable that emits the server's XBaseBean wrapper. The
 * interface keeps no state and enforces no call order, so any sequence between related calls is up
 * to the callers.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.CreateOrder;
import com.zenvano.sfshipper.beans.bean.CreatePrice;
import com.zenvano.sfshipper.beans.bean.LoginTip;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.ShareBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.bean.ZytPushBean;
import com.zenvano.sfshipper.beans.model.AdDzBean;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.BannerResp;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.CarInfoModel;
import com.zenvano.sfshipper.beans.model.CiperIsUp;
import com.zenvano.sfshipper.beans.model.CommentBean;
import com.zenvano.sfshipper.beans.model.CommentList;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.DepositBillResp;
import com.zenvano.sfshipper.beans.model.GoodsInfoResp;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.LogoutInfoResponse;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.OrderDetailsResp;
import com.zenvano.sfshipper.beans.model.OrderIsLock;
import com.zenvano.sfshipper.beans.model.OrderOtherImg;
import com.zenvano.sfshipper.beans.model.OrderPayApply;
import com.zenvano.sfshipper.beans.model.OrderRemarksImg;
import com.zenvano.sfshipper.beans.model.OrderRemarksImgBean;
import com.zenvano.sfshipper.beans.model.OrderResp;
import com.zenvano.sfshipper.beans.model.PayDetailsResp;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.model.PushBean;
import com.zenvano.sfshipper.beans.model.PushBeanResp;
import com.zenvano.sfshipper.beans.model.QcloudKey;
import com.zenvano.sfshipper.beans.model.RatingResp;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.model.RelatedBean;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.model.WalletsMoneyResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.beans.model.bindSupplyContract;
import com.zenvano.sfshipper.beans.model.esignResp;
import com.zenvano.sfshipper.beans.model.legalBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.request.AddressInvoiceBean;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.request.IsAcceptOrder;
import com.zenvano.sfshipper.beans.request.SendMqttBean;
import com.zenvano.sfshipper.beans.request.TelBean;
import com.zenvano.sfshipper.beans.request.User;
import com.zenvano.sfshipper.beans.request.WXPay;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.DescriptionInfo;
import com.zenvano.sfshipper.beans.response.Driver;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.IsRegisterPhone;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.beans.response.ReceiptImg;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;
import com.zenvano.sfshipper.beans.response.UpDate;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.beans.response.WalletMoneyResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns an RxJava Observable, so with Retrofit's RxJava call adapter the request is
 * sent only on subscription and is sent again for each new subscriber. A payment or create POST
 * that is subscribed twice therefore runs twice. The paths have no leading slash, so they resolve
 * relative to the base URL given when the Retrofit instance is built.
 */
public interface ShipperApi {
    @POST("order/public/create")
    Observable<XBaseBean<String>> createOrder(@Body CreateOrder createOrder);

    @GET("user/user/selectDriverByPhone")
    Observable<XBaseBean<CarInfoModel>> getDriverByPhone(@Query("phone") String phone);

    @GET("order/public/selectOrderBaseInfo")
    Observable<XBaseBean<OrderBaseResp>> getOrderBaseInfo(@Query("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("order/public/cancel")
    Observable<XBaseBean> cancelOrder(@Field("orderNo") String orderNo,
                                      @Field("cancelReason") String cancelReason);

    /**
     * Returns a CreateOrder, the same type that createOrder and updateOrder accept as their body,
     * so the result can be edited and sent back through either call.
     */
    @GET("order/public/again")
    Observable<XBaseBean<CreateOrder>> createOrderAgain(@Query("orderNo") String orderNo);

    @POST("order/public/shipper/operationAssign")
    Observable<XBaseBean<Integer>> assignOperation(@Body IsAcceptOrder bean);

    @POST("order/public/operationCancel")
    Observable<XBaseBean> cancelOperation(@Body SendMqttBean bean);

    @GET("user/shipper/copywriting")
    Observable<XBaseBean<CopyStrWorkBean>> getCopywriting();

    /**
     * Takes only the phone. checkMessageCode and setPassword below send the same phone together
     * with a messageCode as separate form requests.
     */
    @FormUrlEncoded
    @POST("user/account/sendMessageCode")
    Observable<XBaseBean> sendMessageCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/account/checkMessageCode")
    Observable<XBaseBean> checkMessageCode(@Field("phone") String phone,
                                           @Field("messageCode") String messageCode);

    /**
     * Sends three form fields in parameter order: password=…&phone=…&messageCode=…. A null
     * messageCode is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/account/setPassword")
    Observable<XBaseBean> setPassword(@Field("password") String password,
                                      @Field("phone") String phone,
                                      @Field("messageCode") String messageCode);

    /**
     * Sends four form fields and returns a User payload. srcType is a String here, while
     * checkPhone, logoutByCode and updatePhoneByCode take an int. A null invitedYard is left out
     * of the body entirely.
     */
    @FormUrlEncoded
    @POST("user/user/loginByCode")
    Observable<XBaseBean<User>> login(@Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("srcType") String srcType,
                                      @Field("invitedYard") String invitedYard);

    @GET("user/public/phoneList")
    Observable<XBaseBean<List<ListUserDetail>>> getPhoneList(@Query("phone") String phone);

    @GET("user/public/transferInfo")
    Observable<XBaseBean<ListUserDetail>> getTransferInfo(@Query("transferUserId") String transferUserId);

    @FormUrlEncoded
    @POST("user/user/logout")
    Observable<XBaseBean> logout(@Field("reason") String reason,
                                 @Field("reasonId") String reasonId);

    /**
     * The primitive int srcType cannot be null, so it is always sent, converted with
     * String.valueOf; for example, 2 becomes srcType=2.
     */
    @GET("user/public/phone/check")
    Observable<XBaseBean<IsRegisterPhone>> checkPhone(@Query("phone") String phone,
                                                      @Query("srcType") int srcType);

    @GET("user/audit/shipper/check/idCard")
    Observable<XBaseBean<Boolean>> checkIdCard(@Query("idCard") String idCard,
                                               @Query("cardName") String cardName,
                                               @Query("role") String role);

    @GET("user/user/getIdCardLicense")
    Observable<XBaseBean<IdentityFileImg>> getIdCardLicense();

    /**
     * Mixes transports: ticket, randstr, sign and type go as HTTP headers, and only phone is in
     * the URL query. Retrofit skips a header whose value is null instead of sending an empty one.
     */
    @GET("user/user/code")
    Observable<XBaseBean> sendVerificationCode(
            @Header("ticket") String ticket,
            @Header("randstr") String randStr,
            @Header("sign") String sign,
            @Query("phone") String phone,
            @Header("type") String type
    );

    /**
     * A POST with no body parameter; Retrofit attaches an empty request body because POST requires
     * one. The same applies to cancelLogout and cleanOverdue.
     */
    @POST("user/account/selectAccountTotal")
    Observable<XBaseBean<WalletInfo>> getAccountTotal();

    @GET("user/user/logout/text")
    Observable<XBaseBean<LogoutInfoResponse>> getLogoutText();

    @POST("user/user/cancel/logout")
    Observable<XBaseBean> cancelLogout();

    @FormUrlEncoded
    @POST("user/user/logoutByCode")
    Observable<XBaseBean> logoutByCode(@Field("phone") String phone,
                                       @Field("code") String code,
                                       @Field("srcType") int srcType);

    /**
     * Sends app and code as query parameters and maps the reply onto WalletInfo, the same type
     * that getAccountTotal returns.
     */
    @GET("user/user/getOpenIdByApp")
    Observable<XBaseBean<WalletInfo>> getOpenIdByApp(@Query("app") String app,
                                                     @Query("code") String code);

    /**
     * updatePrice and submitCompletionPrice post the same CreatePrice body type to different
     * paths. Their current values are read back with getPrice and getCompletionPrice, both typed
     * as OrderBaseResp.
     */
    @POST("order/public/updatePrice")
    Observable<XBaseBean> updatePrice(@Body CreatePrice createPrice);

    @GET("order/public/selectUpdatePriceReason")
    Observable<XBaseBean<List<ReasonResp>>> getUpdatePriceReasons(@Query("orderNo") String orderNo);

    @POST("order/public/completionPrice")
    Observable<XBaseBean> submitCompletionPrice(@Body CreatePrice createPrice);

    @FormUrlEncoded
    @POST("order/public/pay/cancel")
    Observable<XBaseBean> cancelPay(@Field("orderNo") String orderNo,
                                    @Field("payer") String payer);

    /**
     * Query parameters appear in declaration order, so pageSize comes before pageNum, for example
     * ?orderNo=A1&pageSize=10&pageNum=1. Both ints are always sent.
     */
    @GET("order/public/selectCommentList")
    Observable<XBaseBean<CommentList>> getCommentList(@Query("orderNo") String orderNo,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("pageNum") int pageNum);

    @POST("order/public/insert/reply")
    Observable<XBaseBean> insertReply(@Body CommentBean commentBean);

    @GET("user/carType/vehicle/requirements")
    Observable<XBaseBean<VehicleResp>> getVehicleRequirements();

    /**
     * All three lookup values are optional in the URL; any that is null is simply absent from the
     * query.
     */
    @GET("common/company/search/byName")
    Observable<XBaseBean<Boolean>> verifyCompany(@Query("companyName") String companyName,
                                                 @Query("legalName") String legalName,
                                                 @Query("creditCode") String creditCode);

    @POST("user/user/logoutOrCancel/pre")
    @FormUrlEncoded
    Observable<XBaseBean> preLogoutOrCancel(@Field("src") String src,
                                            @Field("type") String type);

    @GET("order/public/getFrequentGoodsName")
    Observable<XBaseBean<List<GoodsName>>> getFrequentGoodsNames();

    /**
     * This path is mapped twice. This method sends only name and deserializes into GoodsInfoResp,
     * while searchGoodsPage adds paging and deserializes the same endpoint into Goods.
     */
    @GET("order/public/goods/list")
    Observable<XBaseBean<GoodsInfoResp>> searchGoods(@Query("name") String keyword);

    /**
     * currentPage and pageSize are Strings here, not ints as in the order searches, so a null page
     * value omits the parameter instead of sending a default.
     */
    @GET("order/public/goods/list")
    Observable<XBaseBean<Goods>> searchGoodsPage(@Query("name") String keyword,
                                                 @Query("currentPage") String currentPage,
                                                 @Query("pageSize") String pageSize);


    @GET("order/public/getDistance")
    Observable<XBaseBean<String>> getDistance(@Query("receiverAdcode") String receiverAdcode,
                                              @Query("senderAdcode") String senderAdcode);

    /**
     * The ints are always present. isTeam is a String, so passing null removes it from the query.
     */
    @GET("order/public/order/list")
    Observable<XBaseBean<OrderResp>> searchOrders(@Query("status") String status,
                                                  @Query("currentPage") int currentPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("isTeam") String isTeam);

    @GET("order/public/selectPrice")
    Observable<XBaseBean<OrderBaseResp>> getPrice(@Query("orderNo") String orderNo);

    @GET("order/public/selectCompletionPrice")
    Observable<XBaseBean<OrderBaseResp>> getCompletionPrice(@Query("orderNo") String orderNo);

    /**
     * amount is a String, so the decimal text is sent exactly as given; for example, "12.50" stays
     * "12.50". The int type field is always sent, and password travels in the form body, not the
     * URL.
     */
    @FormUrlEncoded
    @POST("order/payment/payByBalance")
    Observable<XBaseBean> payByBalance(@Field("orderNo") String orderNo,
                                       @Field("type") int type,
                                       @Field("amount") String amount,
                                       @Field("password") String password);

    /**
     * getMarginStatus, getDepositStatus and getFreightStatus are keyed by orderNo, while
     * getTransferStatus is keyed by paymentId. All four deserialize into PaymentProcessResp.
     */
    @GET("order/public/statusOfMargin")
    Observable<XBaseBean<PaymentProcessResp>> getMarginStatus(@Query("orderNo") String orderNo);

    @GET("order/public/statusOfDeposit")
    Observable<XBaseBean<PaymentProcessResp>> getDepositStatus(@Query("orderNo") String orderNo);

    @GET("order/public/statusOfFreight")
    Observable<XBaseBean<PaymentProcessResp>> getFreightStatus(@Query("orderNo") String orderNo);

    @GET("user/account/statusOfWithdrawal")
    Observable<XBaseBean<PaymentProcessResp>> getTransferStatus(@Query("paymentId") String paymentId);

    /**
     * Paging uses pageNum and pageSize here, whereas the order lists use currentPage.
     */
    @GET("order/public/selectFrozenDetail")
    Observable<XBaseBean<WalletsMoneyResp>> getWalletBondList(@Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

    /**
     * Unlike the other paged lists, this one sends its paging values as POST form fields rather
     * than as query parameters.
     */
    @FormUrlEncoded
    @POST("user/account/selectTradDetail")
    Observable<XBaseBean<WalletMoneyResp>> getWalletTransaction(@Field("businessType") String businessType,
                                                                @Field("pageNum") int pageNum,
                                                                @Field("pageSize") int pageSize);

    @DELETE("order/public/shipper/deleteOrder")
    Observable<XBaseBean> deleteOrder(@Query("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("order/public/receiveReceipt")
    Observable<XBaseBean> receiveReceipt(@Field("orderNo") String orderNo);

    /**
     * Reads back the same AddressInvoiceBean type that addInvoiceMsg and updateInvoiceReceiver
     * post.
     */
    @GET("order/public/queryOrderInvoiceByOrderNo")
    Observable<XBaseBean<AddressInvoiceBean>> getInvoiceMsg(@Query("orderNo") String orderNo);

    @POST("order/public/createInvoice")
    Observable<XBaseBean> addInvoiceMsg(@Body AddressInvoiceBean bean);

    /**
     * Both parameters are optional in the URL; a null isClear or id is omitted from the query.
     */
    @DELETE("user/user/addressHistory/delete")
    Observable<XBaseBean> clearAddressHistory(@Query("isClear") String isClear,
                                              @Query("id") String id);

    @GET("user/user/addressHistory/list")
    Observable<XBaseBean<List<AddressBean>>> getAddressHistory();

    @GET("user/public/getCopywritingTip")
    Observable<XBaseBean<LoginTip>> getCopywritingTip();

    @GET("user/adcode/searchV4")
    Observable<XBaseBean<List<AddressBean>>> firstSearch(@Query("key") String key);

    @GET("user/audit/shipper/judgeIsUploadIdCard")
    Observable<XBaseBean<UserInfo>> judgeIdCardUploaded();

    /**
     * IdentityFileImg is posted to several endpoints: this one, upgradeLegalPersonMsg,
     * updateBusinessInfo and uploadLegalInfo. getIdCardLicense, getBusinessInfo and
     * getIdentityInfo return the same type.
     */
    @POST("user/user/save/idCardInfo")
    Observable<XBaseBean<String>> uploadLegalPersonMsg(@Body IdentityFileImg bean);

    @POST("user/user/upgrade/idCardInfo")
    Observable<XBaseBean<String>> upgradeLegalPersonMsg(@Body IdentityFileImg bean);

    @GET("user/public/business/information")
    Observable<XBaseBean<IdentityFileImg>> getBusinessInfo();

    @POST("user/public/business/update")
    Observable<XBaseBean<String>> updateBusinessInfo(@Body IdentityFileImg bean);

    @GET("user/public/identity/information")
    Observable<XBaseBean<IdentityFileImg>> getIdentityInfo();

    @GET("user/app/update")
    Observable<XBaseBean<UpDate>> getAppUpdate();

    @GET("user/public/business/unincorporated/information")
    Observable<XBaseBean<UserInfo>> getUnincorporatedInfo();

    @POST("order/public/cleanOverdue")
    Observable<XBaseBean> cleanOverdue();

    /**
     * The four push calls share a PushBeanResp request body and a PushBean reply, so one request
     * object can be reused across history, read, delete and clean-unread calls.
     */
    @POST("push/api/push/userHistoryMessage")
    Observable<XBaseBean<PushBean>> getHistoryMessage(@Body PushBeanResp pushBeanResp);

    @POST("push/api/push/messageReadied")
    Observable<XBaseBean<PushBean>> updateMessage(@Body PushBeanResp pushBeanResp);

    @POST("push/api/push/deleteMessage")
    Observable<XBaseBean<PushBean>> deleteMessage(@Body PushBeanResp pushBeanResp);

    @POST("push/api/push/cleanUnread")
    Observable<XBaseBean<PushBean>> cleanUnread(@Body PushBeanResp pushBeanResp);

    /**
     * The password field key is passWord, which differs in case from the password key used by
     * setPassword and checkPassword. Each key is sent exactly as written in its annotation.
     */
    @FormUrlEncoded
    @POST("user/public/transferAccount")
    Observable<XBaseBean<ListUserDetail>> transfer(@Field("transferUserId") String transferUserId,
                                                   @Field("amount") String amount,
                                                   @Field("remark") String remark,
                                                   @Field("passWord") String passWord);

    @GET("user/public/index/userInfo")
    Observable<XBaseBean<UserResp>> getUserInfo();

    @POST("user/public/userInfo/update")
    Observable<XBaseBean<UserResp>> updateEnterprise(@Body UserResp userResp);

    /**
     * The Java parameter is bucketName, but the query key sent is bucket.
     */
    @GET("user/public/getTmpSecret")
    Observable<XBaseBean<QcloudKey>> getTmpSecret(@Query("bucket") String bucketName);

    /**
     * Takes twelve query parameters. Every String filter left null disappears from the URL, so
     * callers turn a filter off by passing null. currentPage and pageSize are always sent, for
     * example ?status=2&currentPage=1&pageSize=20.
     */
    @GET("order/public/allOrder/list/new")
    Observable<XBaseBean<OrderResp>> chooseOrder(@Query("queryKey") String queryKey,
                                                 @Query("timeStart") String timeStart,
                                                 @Query("timeEnd") String timeEnd,
                                                 @Query("status") String orderStatus,
                                                 @Query("driverName") String driverName,
                                                 @Query("driverPhone") String driverPhone,
                                                 @Query("carNumber") String carNumber,
                                                 @Query("pid") String pid,
                                                 @Query("currentPage") int currentPage,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("isTeam") String isTeam,
                                                 @Query("teamUserIds") String teamUserIds);

    @GET("user/public/fuzzySearch/byName")
    Observable<XBaseBean<List<InvoiceMsg>>> searchEnterpriseBaseAdapter(@Query("companyName") String keyword);

    @GET("order/public/shipper/ai/getAiAddress")
    Observable<XBaseBean<AiAddressBean>> getAiAddress(@Query("key") String key);

    /**
     * Each map entry becomes one multipart part: the key is the part name and the RequestBody is
     * the content and media type. A null map, or a null value in it, makes Retrofit throw
     * IllegalArgumentException.
     */
    @Multipart
    @POST("common/image/upload")
    Observable<XBaseBean<String>> uploadQcloudUrlImg(@PartMap() Map<String, RequestBody> params);

    @GET("user/user/Description")
    Observable<XBaseBean<DescriptionInfo>> getDescription();

    @GET("order/public/selectOrderIsLock")
    Observable<XBaseBean<OrderIsLock>> getOrderIsLock(@Query("orderNo") String orderNo);

    /**
     * Forms a three-level lookup. This call takes no argument, findCityCode is keyed by
     * provinceId, and findAreaCode is keyed by cityId. All three return lists of AddressBean.
     */
    @GET("user/adcode/findProvince")
    Observable<XBaseBean<List<AddressBean>>> findProvinceCode();

    @GET("user/adcode/findCity")
    Observable<XBaseBean<List<AddressBean>>> findCityCode(@Query("provinceId") String provinceId);

    @GET("user/adcode/findArea")
    Observable<XBaseBean<List<AddressBean>>> findAreaCode(@Query("cityId") String cityId);

    /**
     * The four origin and destination lookups return the raw XBaseBean, so their contents come
     * back untyped. The city lookups take the province value as a query parameter.
     */
    @GET("order/public/origin/province")
    Observable<XBaseBean> findOriginProvinces();

    @GET("order/public/origin/city")
    Observable<XBaseBean> findOriginCiies(@Query("originProvince") String originProvince);

    @GET("order/public/destination/province")
    Observable<XBaseBean> findDestinationProvinces();

    @GET("order/public/destination/city")
    Observable<XBaseBean> findDestinationCities(@Query("destinationProvince") String destinationProvince);

    @GET("order/public/getLoadAndPreventionRequire")
    Observable<XBaseBean<ServiceContentResp>> getLoadAndPrevent();

    @GET("order/public/getDriverCertificateById")
    Observable<XBaseBean<Driver>> getDriverCertificate(@Query("orderNo") String orderNo);

    /**
     * Posts an OcrBean and receives an OcrBean back. ocrLicense below returns the same type from a
     * multipart upload.
     */
    @POST("common/certificates/get_biz_token")
    Observable<XBaseBean<OcrBean>> getAuth(@Body OcrBean ocrBean);

    /**
     * The type value is substituted into the path and URL-encoded, so "a/b" becomes a%2Fb. A null
     * type makes Retrofit throw IllegalArgumentException, because path parameters cannot be
     * omitted.
     */
    @Multipart
    @POST("common/certificates/ocr/{type}")
    Observable<XBaseBean<OcrBean>> ocrLicense(@Path("type") String type, @PartMap Map<String, RequestBody> partMap);

    /**
     * The text goes in the form body, not the URL, so long text is not limited by URL length. The
     * result is an Integer payload.
     */
    @FormUrlEncoded
    @POST("common/sensitive/checkWord")
    Observable<XBaseBean<Integer>> checkWord(@Field("text") String text);

    /**
     * currentPage and pageSize are always sent. The four province and city filters are each
     * omitted when null.
     */
    @GET("order/public/specialLine/select")
    Observable<XBaseBean<SpecialLineOrder>> getSpecialLineOrder(@Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("originCity") String originCity,
                                                                @Query("originProvince") String originProvince,
                                                                @Query("destinationCity") String destinationCity,
                                                                @Query("destinationProvince") String destinationProvince);

    @POST("user/shipper/send/legal/authNote")
    Observable<XBaseBean> sendLegalAuthNote(@Body legalBean bean);

    @POST("order/public/bindSupplyContract")
    Observable<XBaseBean> bindSupplyContract(@Body bindSupplyContract bindSupplyContract);

    /**
     * Sends all six values as form fields; any null value is left out of the body.
     */
    @FormUrlEncoded
    @POST("user/user/face/data")
    Observable<XBaseBean> faceData(@Field("bizToken") String bizToken,
                                   @Field("data") String data,
                                   @Field("sign") String sign,
                                   @Field("authType") String authType,
                                   @Field("authName") String authName,
                                   @Field("authIdCardNum") String authIdCardNum);

    /**
     * selectActingPayState takes only actingId. selectPayOrderInfo takes orderNo, and
     * selectPayActingInfo takes both; the last two share PayDetailsResp.
     */
    @GET("order/api/selectActingPayState")
    Observable<XBaseBean<Integer>> selectActingPayState(@Query("actingId") String actingId);

    @GET("order/acting/selectPayOrderInfo")
    Observable<XBaseBean<PayDetailsResp>> selectPayOrderInfo(@Query("orderNo") String orderNo);

    @GET("order/acting/selectPayActingInfo")
    Observable<XBaseBean<PayDetailsResp>> selectPayActingInfo(@Query("orderNo") String orderNo,
                                                              @Query("actingId") String actingId);

    @GET("order/public/shipperUnloadingCode")
    Observable<XBaseBean> getShipperUnloadingCode(@Query("orderNo") String orderNo);

    @GET("order/selectReceipt")
    Observable<XBaseBean<ReceiptImg>> getReceiptByOrderNo(@Query("orderNo") String orderNo);

    @POST("user/user/add/deliveryAddress")
    Observable<XBaseBean> addDeliveryAddress(@Body AddressBean addressBean);

    @GET("order/shipowner/getUploadLog")
    Observable<XBaseBean<List<OrderOtherImg>>> getUploadLog(@Query("orderNo") String orderNo);

    @GET("user/api/getStartByUserId")
    Observable<XBaseBean<RatingResp>> getRatingByUserId(@Query("userId") String userId,
                                                        @Query("userRole") int userRole);

    @GET("user/user/search/detailAddress")
    Observable<XBaseBean<List<AddressBean>>> searchDetailAddress(@Query("searchKey") String searchKey);

    @POST("order/public/shipperRemarks/create")
    Observable<XBaseBean<Boolean>> createShipperRemarks(@Body OrderRemarksImgBean bean);

    /**
     * Unlike getWalletTransaction, this one sends status and paging as GET query parameters. It
     * returns the same WalletMoneyResp type.
     */
    @GET("user/enterpriseWallet/transactionDetails")
    Observable<XBaseBean<WalletMoneyResp>> getEnterpriseWalletTransactions(@Query("status") String status,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    @GET("order/public/selectUpdateOrder")
    Observable<XBaseBean<CreateOrder>> getUpdateOrder(@Query("orderNo") String orderNo);

    /**
     * The query key sent is tActivitiesId, not the Java parameter name activitiesId.
     * recordAdStatistics uses the same key as a form field.
     */
    @GET("user/user/adv/popup")
    Observable<XBaseBean<AdDzBean>> getAdPopup(@Query("tActivitiesId") String activitiesId,
                                               @Query("source") String source);

    @FormUrlEncoded
    @POST("user/user/recordLastLoc")
    Observable<XBaseBean> recordLastLocation(@Field("address") String address);

    @GET("order/public/selectIsOrderTrack")
    Observable<XBaseBean> selectIsOrderTrack(@Query("orderNo") String orderNo);

    @POST("user/user/upload/legalInfo")
    Observable<XBaseBean<String>> uploadLegalInfo(@Body IdentityFileImg bean);

    /**
     * The body is a raw List, so the converter serializes each element as whatever object the
     * caller placed in it. A null list throws before sending.
     */
    @POST("user/public/send/addList")
    Observable<XBaseBean<AddressBean>> addSendAddressList(@Body List addressList);

    /**
     * Works like uploadQcloudUrlImg, but the path segment type selects the target. The same null
     * and path-encoding rules apply as for ocrLicense.
     */
    @Multipart
    @POST("order/invoice/image/upload/{type}")
    Observable<XBaseBean<String>> uploadInvoiceImage(@Path("type") String type,
                                                     @PartMap Map<String, RequestBody> partMap);

    @GET("order/public/v2/location")
    Observable<XBaseBean<OrderDetailsResp>> getOrderLocation(@Query("orderNo") String orderNo);

    @GET("user/enterpriseWallet/getWSCard")
    Observable<XBaseBean<InvoiceMsg>> getWSCard();

    @GET("user/app/shipperShareTrack")
    Observable<XBaseBean<ShareBean>> getShareTrack(@Query("orderNo") String orderNo,
                                                   @Query("orderId") String orderId);

    @GET("order/invoice/skipPayment")
    Observable<XBaseBean<InvoiceMsg>> skipInvoicePayment(@Query("orderNo") String orderNo);

    /**
     * Four form fields, each omitted when null. The reply is a String payload.
     */
    @FormUrlEncoded
    @POST("user/user/adv/statistics")
    Observable<XBaseBean<String>> recordAdStatistics(@Field("address") String address,
                                                     @Field("tActivitiesId") String activitiesId,
                                                     @Field("type") String type,
                                                     @Field("source") String source);

    @FormUrlEncoded
    @POST("user/public/addressBook/delete")
    Observable<XBaseBean<String>> deleteAddressBook(@Field("id") String id);

    @GET("user/shipper/info")
    Observable<XBaseBean<WorkListBean>> getShipperInfo(@Query("id") String id);

    /**
     * Boolean fields are converted with toString, so TRUE becomes isTick=true. A null Boolean
     * omits the field rather than sending false.
     */
    @FormUrlEncoded
    @POST("order/public/insertRecordOfPopup")
    Observable<XBaseBean> insertPopupRecord(@Field("isTick") Boolean isTick,
                                            @Field("isClick") Boolean isClick);

    /**
     * Has the same parameter set as searchOrders but a different path. It returns the same
     * OrderResp type.
     */
    @GET("order/public/doing/info/list")
    Observable<XBaseBean<OrderResp>> searchDoingOrders(@Query("status") String status,
                                                       @Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("isTeam") String isTeam);

    @GET("user/public/addressBook/list")
    Observable<XBaseBean<List<AddressBean>>> getAddressBook(@Query("key") String key);

    /**
     * amount is sent as the caller's exact String text. The reply carries a String payload.
     */
    @FormUrlEncoded
    @POST("order/acting/addFreightActing")
    Observable<XBaseBean<String>> addFreightActing(@Field("orderNo") String orderNo,
                                                   @Field("amount") String amount);

    @POST("order/public/shipperPayApply")
    Observable<XBaseBean> shipperPayApply(@Body OrderPayApply orderPayApply);

    /**
     * The int registrationStatus is always sent. updateShipper sends the same field keyed by id
     * instead of phone.
     */
    @FormUrlEncoded
    @POST("user/shipper/add")
    Observable<XBaseBean> addShipper(@Field("phone") String phone,
                                     @Field("registrationStatus") int registrationStatus);

    @FormUrlEncoded
    @POST("user/user/delete/deliveryAddress")
    Observable<XBaseBean<String>> deleteDeliveryAddress(@Field("id") String id);

    /**
     * Both the new and the old password are form fields; if either is null, that field is omitted
     * from the body.
     */
    @FormUrlEncoded
    @POST("user/account/updatePassword")
    Observable<XBaseBean> updatePassword(@Field("newPwd") String newPwd,
                                         @Field("oldPwd") String oldPwd);

    @POST("order/public/tel/consult")
    Observable<XBaseBean> telConsult(@Body TelBean telBean);

    @GET("user/user/isBanned")
    Observable<XBaseBean<String>> isBanned(@Query("phone") String phone,
                                           @Query("src") String src);

    /**
     * getUnreadTotal and savePlatUser both post a ZytPushBean body. Only getUnreadTotal types its
     * reply, as an Integer.
     */
    @POST("push/api/push/userUnReadTotal")
    Observable<XBaseBean<Integer>> getUnreadTotal(@Body ZytPushBean zytPushBean);

    @POST("order/public/updateOrderInvoiceReceiver")
    Observable<XBaseBean> updateInvoiceReceiver(@Body AddressInvoiceBean bean);

    @GET("user/user/query/deliveryAddress")
    Observable<XBaseBean<List<AddressBean>>> queryDeliveryAddress(@Query("key") String key);

    @GET("user/public/getSupply")
    Observable<XBaseBean<List<RelatedBean>>> getSupply(@Query("type") String type,
                                                       @Query("id") String id,
                                                       @Query("name") String name);

    @FormUrlEncoded
    @POST("user/user/upload/enterpriseAuth")
    Observable<XBaseBean> uploadEnterpriseAuth(@Field("enterpriseAuth") String enterpriseAuth);

    @GET("order/public/info")
    Observable<XBaseBean<OrderDetailsResp>> getOrderDetails(@Query("orderNo") String orderNo);

    @GET("user/shipper/upgradeAndJoin")
    Observable<XBaseBean> upgradeAndJoin(@Query("creditCode") String creditCode);

    @GET("order/public/lookDeposit")
    Observable<XBaseBean<DepositMsg>> lookDeposit();

    @POST("push/api/plat/savePlatUser")
    Observable<XBaseBean> savePlatUser(@Body ZytPushBean zytPushBean);

    /**
     * Sends messageId, orderNo and operationType as form fields; any null value is dropped from
     * the body.
     */
    @FormUrlEncoded
    @POST("order/mqtt/receivedMessageBase")
    Observable<XBaseBean> receivedMessageBase(@Field("messageId") String messageId,
                                              @Field("orderNo") String orderNo,
                                              @Field("operationType") String operationType);

    @GET("user/shipper/popup")
    Observable<XBaseBean> getShipperPopup(@Query("type") String type,
                                          @Query("creditCode") String creditCode);

    @GET("user/shipper/list")
    Observable<XBaseBean<List<WorkListBean>>> getShipperList(@Query("deleteUserId") String deleteUserId);

    @GET("order/public/banner/activies")
    Observable<XBaseBean<List<BannerResp>>> getBannerActivities(@Query("userRole") String userRole);

    @POST("user/user/update/deliveryAddress")
    Observable<XBaseBean> updateDeliveryAddress(@Body AddressBean addressBean);

    @GET("user/account/findTransfer")
    Observable<XBaseBean<ListUserDetail>> findTransfer(@Query("pamentId") String paymentId);

    @POST("user/public/addressBook/add")
    Observable<XBaseBean<AddressBean>> addAddressBook(@Body AddressBean addressBean);

    /**
     * amount is a Double converted with String.valueOf, so 100 is sent as 100.0 and 12.5 as 12.5.
     * A null amount omits the field, and this contrasts with the String amounts used by the
     * payment calls.
     */
    @FormUrlEncoded
    @POST("user/account/withdrawal")
    Observable<XBaseBean> withdrawal(@Field("openId") String openId,
                                     @Field("amount") Double amount,
                                     @Field("appSrc") String appSrc,
                                     @Field("pwd") String pwd);

    @POST("order/public/updateOrder")
    Observable<XBaseBean> updateOrder(@Body CreateOrder createOrder);

    /**
     * Unlike checkPhone, this check takes userRole as a String and returns a Boolean payload
     * instead of IsRegisterPhone.
     */
    @GET("user/user/checkPhone")
    Observable<XBaseBean<Boolean>> checkPhoneByRole(@Query("phone") String phone,
                                                    @Query("userRole") String userRole);

    @GET("user/user/selectUserCardById")
    Observable<XBaseBean<User>> selectUserCard();

    /**
     * Has the same field set as logoutByCode but posts to the update path. srcType is an int and
     * is always sent.
     */
    @FormUrlEncoded
    @POST("user/user/updateByCode")
    Observable<XBaseBean> updatePhoneByCode(@Field("phone") String phone,
                                            @Field("code") String code,
                                            @Field("srcType") int srcType);

    @POST("user/public/addressBook/update")
    Observable<XBaseBean> updateAddressBook(@Body AddressBean addressBean);

    @GET("user/account/selectBusinessTypes")
    Observable<XBaseBean<List<WalletInfo>>> selectBusinessTypes();

    /**
     * All four values travel in the URL query, and any null value is omitted. The reply is typed
     * as esignResp.
     */
    @GET("common/verification/authentication/get/faceUrl")
    Observable<XBaseBean<esignResp>> getFaceUrl(@Query("idCardName") String idCardName,
                                                @Query("idCardNumber") String idCardNumber,
                                                @Query("type") String type,
                                                @Query("userRole") String userRole);

    /**
     * id and transferId are separate form fields; a null transferId is left out of the body.
     */
    @FormUrlEncoded
    @POST("user/shipper/delete")
    Observable<XBaseBean> deleteShipper(@Field("id") String id,
                                        @Field("transferId") String transferId);

    @FormUrlEncoded
    @POST("user/account/checkPassword")
    Observable<XBaseBean> checkPassword(@Field("password") String password);

    /**
     * Sends the name and number as form fields and returns the raw XBaseBean, so only the wrapper
     * is read back.
     */
    @FormUrlEncoded
    @POST("common/id-card/validateV2")
    Observable<XBaseBean> validateIdCard(@Field("idCardName") String idCardName,
                                         @Field("idCardNumber") String idCardNumber);

    /**
     * shipperPrepay and freightPrepay both post a WXPay body and return OrderPay. freightPrepay
     * also appends payChannelType as a query parameter on the POST URL.
     */
    @POST("order/public/v1/shipper/prepay")
    Observable<XBaseBean<OrderPay>> shipperPrepay(@Body WXPay wxPay);

    @GET("user/app/shareV2")
    Observable<XBaseBean<ShareBean>> getShareInfo(@Query("orderNo") String orderNo,
                                                  @Query("type") int type,
                                                  @Query("identity") String identity);

    @GET("user/public/getPubCiper")
    Observable<XBaseBean<CiperIsUp>> getPubCiper();

    @FormUrlEncoded
    @POST("user/shipper/update")
    Observable<XBaseBean> updateShipper(@Field("id") String id,
                                        @Field("registrationStatus") int registrationStatus);

    /**
     * Nine query parameters. isOilCardAmount is a Boolean, sent as true or false and omitted when
     * null, while isReceiptAmount is a String sent as given.
     */
    @GET("order/public/shipper/getPaymentInfo")
    Observable<XBaseBean<CalculatorPrice>> getPaymentInfo(@Query("payType") String payType,
                                                          @Query("freightHasTax") String freightHasTax,
                                                          @Query("quoteCode") String quoteCode,
                                                          @Query("price") String price,
                                                          @Query("num") String num,
                                                          @Query("oilCardAmount") String oilCardAmount,
                                                          @Query("isOilCardAmount") Boolean isOilCardAmount,
                                                          @Query("receiptAmount") String receiptAmount,
                                                          @Query("isReceiptAmount") String isReceiptAmount);

    /**
     * amountType is a boxed Integer, so null omits the field, while 3 is sent as amountType=3.
     */
    @FormUrlEncoded
    @POST("order/public/applyUnfreeze")
    Observable<XBaseBean> applyUnfreeze(@Field("amountType") Integer amountType,
                                        @Field("orderNo") String orderNo,
                                        @Field("reason") String reason);

    /**
     * Like payByBalance but with no type field. amount is passed as caller-formatted text.
     */
    @FormUrlEncoded
    @POST("order/payment/payByEnterprise")
    Observable<XBaseBean> payByEnterprise(@Field("orderNo") String orderNo,
                                          @Field("amount") String amount,
                                          @Field("password") String password);

    @POST("order/public/freight/prepay")
    Observable<XBaseBean<OrderPay>> freightPrepay(@Body WXPay wxPay,
                                                  @Query("payChannelType") String payChannelType);

    @GET("order/public/shipperRemarks/list")
    Observable<XBaseBean<List<OrderRemarksImg>>> getShipperRemarks(@Query("orderNo") String orderNo);

    /**
     * All three ints are primitives, so isRefundDeposit, pageNum and pageSize are always present
     * in the query.
     */
    @GET("order/public/selectDepositDetail")
    Observable<XBaseBean<DepositBillResp>> getDepositDetail(@Query("isRefundDeposit") int isRefundDeposit,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);
}
