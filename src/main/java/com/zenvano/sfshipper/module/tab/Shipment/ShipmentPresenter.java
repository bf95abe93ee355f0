/*
 * Presenter for the shipment screen: each method either starts a ShipperApi request or works on
 * local data, and hands results to the ShipmentView. Network calls go through addDisposable with
 * an XBaseObserver, and most failures end in a toast. Converters map between AddressBean and
 * SendToReceive using general, origin-prefixed or destination-prefixed fields. A bottom-sheet time
 * picker pairs a library date/hour wheel with a custom ten-minute wheel, sharing minuteText
 * between them. Several calls cache server flags and texts in SpUtil; for example, uploadImages
 * builds storage paths from the "phone" value that loadUserInfo stores.
 */
package com.zenvano.sfshipper.module.tab.Shipment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.CreateOrder;
import com.zenvano.sfshipper.beans.bean.SendToReceive;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.QcloudKey;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.request.User;
import com.zenvano.sfshipper.beans.request.WXPay;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.DescriptionInfo;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.CalendarUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.config.ConfigManager;
import com.zenvano.sfshipper.util.config.PropertyUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ShipmentView;
import unnamed.ShipperApi;

/**
 * Every request uses retrofitService and baseView from XBasePresenter, and addDisposable hands
 * each subscription to that base class.
 */
public class ShipmentPresenter extends XBasePresenter<ShipmentView> {

    public ShipmentPresenter(ShipmentView baseView) {
        super(baseView);
    }


    /**
     * minuteText is the two-digit minute from the custom wheel, such as "30". customLayout seeds
     * it, the wheel listener updates it, and onTimeSelect appends it to the picked date. It lives
     * on the presenter, so its value carries over between picker openings until it is reseeded.
     */
    String dateText = "", minuteText = "";
    int index = 0;
    /**
     * Every showTimePicker call assigns a new picker here. The confirm, cancel and select
     * listeners reach it through this field, so they always act on the latest instance.
     */
    TimePickerView timePicker;

    //配置滑动时间整体dialog容器 函数
    private void configPickerDialog(BasePickerView pickerView) {
        // getDialog returns a dialog only when the picker was built with isDialog(true), as
        // showTimePicker does; otherwise no styling is applied.
        final Dialog mDialog = pickerView.getDialog();
        if (null != mDialog) {
            // Anchors the picker content to the bottom at full width and content height, so it
            // reads as a bottom sheet and not a centred box.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window mWindow = mDialog.getWindow();
            if (null != mWindow) {
                mWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                mWindow.setGravity(Gravity.BOTTOM);
                mWindow.setDimAmount(0.5f);//弹窗隐藏区域背景设置
                //设置全屏
                mWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                mWindow.setAttributes(lp);
                // The transparent decor background lets only the picker layout's own background
                // show, while the 0.5 dim still darkens the screen behind it.
                mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 提交/重新修改订单点击 函数
     */
    void submitOrder(int type, String orderNo) {
        // type 0 fetches the order through createOrderAgain and type 1 through getUpdateOrder.
        // Both pass the whole response to showCreateOrder, and any other type sends no request.
        if (type == 0) {
            addDisposable(retrofitService.createRs(ShipperApi.class).createOrderAgain(orderNo), new XBaseObserver<XBaseBean<CreateOrder>>(baseView, false) {
                @Override
                public void onSuccess(XBaseBean<CreateOrder> baseBean) {
                    baseView.showCreateOrder(baseBean);
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
        if (type == 1) {
            addDisposable(retrofitService.createRs(ShipperApi.class).getUpdateOrder(orderNo), new XBaseObserver<XBaseBean<CreateOrder>>(baseView, false) {
                @Override
                public void onSuccess(XBaseBean<CreateOrder> baseBean) {
                    baseView.showCreateOrder(baseBean);
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }


    }

    /**
     * 获取订单价格
     */
    public void calculatePrice(String departure, String destination, String vehicleType, String particularNames,
                               String servicePackageId, String weight, boolean isUrgent, String couponId, boolean needInvoice) {
        // needInvoice goes out as the string "1" or "0". The other arguments pass through
        // unchanged, so null or empty handling is left to the server.
        addDisposable(retrofitService.createRs(ShipperApi.class).getPaymentInfo(departure, destination, vehicleType,
                particularNames, servicePackageId, weight, isUrgent, couponId, needInvoice ? "1" : "0"), new XBaseObserver<XBaseBean<CalculatorPrice>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<CalculatorPrice> baseBean) {
                baseView.showPrice(baseBean.result);
            }


            @Override
            public void onError(String msg) {
                // On failure the view still gets a price object, with arrival price, pay price and
                // tax fee all zero. This resets the price display rather than leaving a stale
                // amount, and the toast explains why.
                CalculatorPrice calculatorPrice = new CalculatorPrice();
                calculatorPrice.arrivalPrice = 0L;
                calculatorPrice.payPrice = 0L;
                calculatorPrice.taxFee = 0L;
                baseView.showPrice(calculatorPrice);
                ToastUtil.showToast(msg);
            }

        });
    }

    /**
     * 腾讯云上传图片 函数
     */
    @SuppressLint("SimpleDateFormat")
    void uploadImages(TransferManager transferManager, ArrayList<String> list) {
        // A null or empty list returns at once, so showImages and showEmpty are not called and the
        // view gets no callback at all.
        if (list == null || list.size() == 0) {
            return;
        }
        // total is taken once before any upload starts. Every success callback compares the
        // collected URL count against it, so showImages fires exactly when the last upload of this
        // batch succeeds.
        int total = list.size();
        // URLs are added in the order uploads finish, which need not match the order of the input
        // paths.
        ArrayList<String> urlList = new ArrayList<>();
        for (String path : list) {

            File file = new File(path);
            //folder 对象存储的路径，即 cosPath 的路径
            String region = "";
            String folder = "android/";
            if (TextUtils.isEmpty(folder)) {
                region = file.getName();
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String FormatDate = format.format(new Date());
                // Builds the object key: "android/" in the production environment or
                // "android/test/" otherwise, then the yyyyMMdd date, the cached phone, "lon,lat"
                // from applon/applat, the current millis and "@shipper" followed by the file name.
                // The millis keep keys from colliding when the same file is uploaded twice.
                region = PropertyUtils.environmentMap() == ConfigManager.EnvironmentType.PRODUCT ? folder + FormatDate + "/" + SpUtil.getString("phone") + "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@shipper" + file.getName() :
                        "android/test/" + FormatDate + "/" + SpUtil.getString("phone") + "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@shipper" + file.getName();


            }
            // The bucket string matches the one passed to getTmpSecret in loadQcloudKey. The last
            // argument is the upload id, and passing null starts a fresh upload.
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload("android-driver-YOUR_APPID", region,
                    path, null);
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    urlList.add(result.accessUrl);
                    // If any single upload fails, this count never reaches total, so showImages is
                    // not called for the batch; onFail calls showEmpty and shows a toast instead.
                    if (total == urlList.size()) {
                        baseView.showImages(urlList);
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    baseView.showEmpty();
                    String msg;
                    // The client exception is checked first, then the service exception, and if
                    // both are null a generic message is used.
                    if (clientException != null) {
                        msg = clientException.getMessage();
                    } else if (serviceException != null) {
                        msg = serviceException.getErrorMessage();
                    } else {
                        msg = "未知错误";
                    }
                    ToastUtil.showToast("上传失败，请重试\n" + msg);
                }
            });
        }
    }

    /**
     * 接口返回赏金信息
     */
    void loadDescriptionInfo(Boolean isReward) {
        // isReward is unboxed, so it must not be null. The response's texts, ratios and amounts
        // are cached in SpUtil under fixed keys for other screens to read later. Errors are
        // ignored silently, which keeps any earlier cached values.
        addDisposable(retrofitService.createRs(ShipperApi.class).getDescription(), new XBaseObserver<XBaseBean<DescriptionInfo>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DescriptionInfo> baseBean) {
                SpUtil.setString("rewardTitle", baseBean.result.rewardTitle);
                SpUtil.setString("rewardDescription", baseBean.result.rewardDescription);
                SpUtil.setFloat("deliveryAmount", baseBean.result.deliveryAmount);
                SpUtil.setFloat("oilRatio", baseBean.result.oilRatio);
                SpUtil.setFloat("receiptRatio", baseBean.result.receiptRatio);
                SpUtil.setFloat("deliveryDeposit", baseBean.result.deliveryDeposit);
                SpUtil.setString("deliveryOverrun", baseBean.result.deliveryOverrun);
                SpUtil.setString("deliveryPhone", baseBean.result.deliveryPhone);
                SpUtil.setString("PaymentNoPass", baseBean.result.paymentNoPass);
                SpUtil.setString("PaymentPass", baseBean.result.paymentPass);
                SpUtil.setString("noNeedPrompt", baseBean.result.noNeedPrompt);
                SpUtil.setString("specialPrompt", baseBean.result.specialPrompt);

                SpUtil.setString("noNeedCopy", baseBean.result.noNeedCopywriting);
                SpUtil.setString("specialCopy", baseBean.result.specialCopywriting);
                SpUtil.setString("certification", baseBean.result.certification);
                SpUtil.setString("specialCopywritingToPublic", baseBean.result.specialCopywritingToPublic);
                SpUtil.setString("specialCopywritingToBusiness", baseBean.result.specialCopywritingToBusiness);

                // The reward title and description go to the view only when the caller asked for
                // them; the caching above runs either way.
                if (isReward) {
                    baseView.showPair(baseBean.result.rewardTitle, baseBean.result.rewardDescription);
                }
            }

            @Override
            public void onError(String msg) {

            }

        });
    }

    /**
     * AddressBean to SendToReceive
     */
    public SendToReceive toSendToReceive(AddressBean addressBean) {
        // Reads the general province/city/area fields and adcode of the bean. originToReceive and
        // destinationToReceive read the origin- and destination-prefixed fields instead.
        SendToReceive sendToReceive = new SendToReceive();
        sendToReceive.setUserAddressId(addressBean.getId());

        sendToReceive.setPhone(addressBean.getContactNumber());
        sendToReceive.setAddressDetail(addressBean.getDetailAddress());
        sendToReceive.setUsername(addressBean.getAddressContact());

        sendToReceive.setProvince(addressBean.getProvinceName());
        ;
        sendToReceive.setCity(addressBean.getCityName());
        sendToReceive.setArea(addressBean.getAreaName());
        sendToReceive.setAdcode(addressBean.getAdcode());
        sendToReceive.setLongitude(addressBean.getLongitude());
        sendToReceive.setLatitude(addressBean.getLatitude());
        return sendToReceive;
    }

    /**
     * 下单，修改订单 函数
     */
    void modifyOrder(int type, CreateOrder createOrder) {
        // When XUtil.isUpFast returns false the call is dropped before any request, which guards
        // against repeated taps on submit.
        if (!XUtil.isUpFast()) return;

        if (type == 0) {//创建订单
            // For a new order, the string result goes straight to showPayUrl.
            addDisposable(retrofitService.createRs(ShipperApi.class).createOrder(createOrder), new XBaseObserver<XBaseBean<String>>(baseView, true) {
                @Override
                public void onSuccess(XBaseBean<String> baseBean) {
                    baseView.showPayUrl(baseBean.result);
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
        if (type == 1) {//修改订单
            addDisposable(retrofitService.createRs(ShipperApi.class).updateOrder(createOrder), new XBaseObserver<XBaseBean<String>>(baseView, true) {
                @Override
                public void onSuccess(XBaseBean baseBean) {
                    // An update shows a confirmation dialog on the current activity. Only the
                    // positive button moves on, and it calls jumpToOrderDetail with the order
                    // number taken from the submitted CreateOrder.
                    DialogUtils.showStateDialog(ActivityUtil.getCurrentActivity(), "订单修改成功！", new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view) {
                            jumpToOrderDetail(ActivityUtil.getCurrentActivity(), createOrder.getOrderNo());
                        }
                    });
                }

                @Override
                public void onError(String msg) {

                    ToastUtil.showToast(msg);
                }
            });
        }
    }

    /**
     * 加载网络获取 用户信息
     */
    public void loadUserInfo(TextView name, TextView phone) {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectUserCard(), new XBaseObserver<XBaseBean<User>>(baseView, false) {

            @Override
            public void onSuccess(XBaseBean<User> baseBean) {
                // The text views are set even when the fields are null, but the name and phone are
                // cached only when phone is non-null. This keeps a known "phone" value for
                // uploadImages, which builds storage paths from it.
                name.setText(baseBean.result.userName);
                phone.setText(baseBean.result.phone);
                if (baseBean.result.phone != null) {
                    SpUtil.setString("useridname", baseBean.result.userName);
                    SpUtil.setString("phone", baseBean.result.phone);
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


        });
    }

    /**
     * Reads the origin-prefixed fields of the bean, the shape sendAddressesWithDetail fills for
     * the sender.
     */
    public SendToReceive originToReceive(AddressBean addressBean) {
        SendToReceive sendToReceive = new SendToReceive();
        sendToReceive.setUserAddressId(addressBean.getId());
        sendToReceive.setPhone(addressBean.getContactNumber());
        sendToReceive.setAddressDetail(addressBean.getDetailAddress());
        sendToReceive.setUsername(addressBean.getAddressContact());

        sendToReceive.setProvince(addressBean.getOriginProvince());
        sendToReceive.setCity(addressBean.getOriginCity());
        sendToReceive.setArea(addressBean.getOriginArea());
        String originCode = addressBean.getOriginCode();
        sendToReceive.setAdcode(originCode);
        sendToReceive.setLongitude(addressBean.getOriginLongitude());
        sendToReceive.setLatitude(addressBean.getOriginLatitude());
        return sendToReceive;
    }

    /**
     * ai识别订单
     */
    public void recognizeAddress(String address, int type) {
        // address must not be null. Input of three characters or fewer is rejected before any
        // request: "abc" stops here, "abcd" is sent. type is passed back unchanged so the view
        // knows which address slot to fill.
        if (address.length() <= 3) {
            ToastUtil.showToast("内容过短,无法进行识别");
            return;
        }
        addDisposable(retrofitService.createRs(ShipperApi.class).getAiAddress(address), new XBaseObserver<XBaseBean<AiAddressBean>>(baseView, false) {

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<AiAddressBean> baseBean) {
                baseView.showAiAddressAt(baseBean.result, type);
            }


        });
    }

    /**
     * 获取腾讯云秘钥
     */
    public void loadQcloudKey() {
        // The temporary secret id, secret key and session token are handed to the view through
        // showCouponInfo.
        addDisposable(retrofitService.createRs(ShipperApi.class).getTmpSecret("android-driver-YOUR_APPID"), new XBaseObserver<XBaseBean<QcloudKey>>(baseView, false) {

            @Override
            public void onSuccess(XBaseBean<QcloudKey> baseBean) {
                baseView.showCouponInfo(baseBean.result.getTmpSecretId(), baseBean.result.getTmpSecretKey(), baseBean.result.getSessionToken());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


        });
    }

    /**
     * 获取押金信息
     */
    public void loadDepositMsg(int send) {
        // send is not used in the request; it is passed back with the deposit data so the view can
        // tell which action asked for it.
        addDisposable(retrofitService.createRs(ShipperApi.class).lookDeposit(), new XBaseObserver<XBaseBean<DepositMsg>>(baseView, false) {

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


            @Override
            public void onSuccess(XBaseBean<DepositMsg> baseBean) {
                baseView.showDepositMsg(baseBean.result, send);
            }

        });
    }


    public void queryPayResult(String origin, String destination) {
        // Requests getDistance for the two locations and passes the raw string result to
        // showFeeText.
        addDisposable(retrofitService.createRs(ShipperApi.class).getDistance(origin, destination), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> baseBean) {
                baseView.showFeeText(baseBean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

        });
    }


    /**
     * 获取货物信息
     */
    void loadGoodsNames() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getFrequentGoodsNames(), new XBaseObserver<XBaseBean<List<GoodsName>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<GoodsName>> baseBean) {
                baseView.showGoodsNames(baseBean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

        });
    }

    /**
     * 获取服务内容
     */
    void loadServiceContent() {
        // Errors are ignored here, so the view keeps whatever service content it already shows.
        addDisposable(retrofitService.createRs(ShipperApi.class).getLoadAndPrevent(), new XBaseObserver<XBaseBean<ServiceContentResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<ServiceContentResp> baseBean) {
                baseView.showServiceContent(baseBean.result);
            }

            @Override
            public void onError(String msg) {

            }

        });
    }

    /**
     * 显示时间选择器
     */
    @SuppressLint("SimpleDateFormat")
    void showTimePicker(Context context, TextView dateTv, TextView dateEt) {

        //获取当前日期
        Calendar selectedDate = Calendar.getInstance();
        // currentDate is used as year, month, day and minute, with index 3 as the minute. oldDate
        // marks the far end of the allowed range.
        int[] currentDate = CalendarUtil.getCurrentDate();
        int[] oldDate = CalendarUtil.getOldDatCeYM(365);
        // At minute 50 or later, the next ten-minute slot is in the next hour, so the preselected
        // hour moves forward by one. The minute wheel then starts at "00".
        if (currentDate[3] >= 50) {
            selectedDate.add(Calendar.HOUR_OF_DAY, 1);
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so one is subtracted from the one-based months; month 3
        // becomes index 2.
        startDate.set(currentDate[0], currentDate[1] - 1, currentDate[2]);
        endDate.set(oldDate[0], oldDate[1] - 1, oldDate[2]);

        // Builds the picker and styles its dialog but does not show it; nothing in this method
        // calls show.
        timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // date1 is the formatted date and hour from the library wheels plus the two-digit
                // minute from the custom wheel.
                String date1 = CalendarUtil.getTime(date) + minuteText;
                String dateStr = dateEt.getText().toString();
                String endTime = "";

                // Reads the end of the delivery window from dateEt. For a range joined by "至", the
                // part after it is used at 23:59. Otherwise the first ten characters are taken as
                // the date and the text after the last '-' as the time. dateEt must hold at least
                // ten characters in the second form, or substring throws.
                if (dateStr.contains("至")) {
                    endTime = dateStr.split("至")[1] + " " + "23:59";
                    endTime = CalendarUtil.dateToStamp(endTime);
                } else {
                    endTime = dateStr.substring(0, 10) + " " + dateStr.substring(dateStr.lastIndexOf('-') + 1);
                    endTime = CalendarUtil.dateToStamp(endTime);
                }
                // The selection is refused with a toast when the dateEt time is later than the
                // chosen time; only otherwise is it written, reported as a timestamp to the view,
                // and the picker closed. A refused pick leaves the picker open.
                if (Long.parseLong(endTime) > Long.parseLong(CalendarUtil.dateToStamp(date1))) {
                    ToastUtil.showToast("希望送达时间不得早于计划装车时间");
                } else {
                    dateTv.setText(date1);
                    baseView.showStatusText(CalendarUtil.dateToStamp(date1));
                    timePicker.dismiss();
                }
            }

        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(com.zenvano.sfshipper.R.layout.layout_time_picker_2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //点击空白区域消费点击事件
                View container = v.findViewById(com.zenvano.sfshipper.R.id.ll_time_container);
                // An empty click listener on the container stops taps inside the sheet from
                // reaching the area behind it.
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                TextView confirm = v.findViewById(com.zenvano.sfshipper.R.id.txt_confirm);
                ImageView cancle = v.findViewById(com.zenvano.sfshipper.R.id.iv_cancle);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reads the current wheel positions and hands them to the
                        // onTimeSelect listener, so confirming goes through the same checks as
                        // above.
                        timePicker.returnData();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });

                WheelView minuteId = v.findViewById(com.zenvano.sfshipper.R.id.minute_id);
                // Six fixed slots at ten-minute steps. Each label ends in the unit character that
                // the select listener strips off.
                final List<String> minuteList = new ArrayList<>();
                minuteList.add("00分");
                minuteList.add("10分");
                minuteList.add("20分");
                minuteList.add("30分");
                minuteList.add("40分");
                minuteList.add("50分");
                minuteId.setAdapter(new ArrayWheelAdapter<>(minuteList));

                minuteId.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        String s = minuteList.get(index);
                        // Drops the final unit character, so "30分" becomes "30". index is the
                        // wheel position and runs 0 to 5, one per list entry.
                        minuteText = s.substring(0, s.length() - 1);

                    }
                });

                minuteId.setCyclic(false);//循环显示
                minuteId.setAlphaGradient(true);//显示透明渐变
                minuteId.setDividerColor(Color.parseColor("#FFDBDBDB"));
                minuteId.setTextSize(17f);
                minuteId.setTextColorOut(Color.parseColor("#FFADADAD"));
                minuteId.setItemsVisibleCount(5);//设置分钟滑动控件的显示行数
                minuteId.setLineSpacingMultiplier(2.5f);//设置分钟滑动控件的行间距
                //默认选中当前时间

                if (currentDate[3] < 10) {
                    // The chain rounds currentDate[3] up to the next ten-minute slot and sets
                    // minuteText to match. The wheel's listener fires only when the user scrolls,
                    // so this seeds the value onTimeSelect reads. 23 selects index 3 and "30". 55
                    // falls to the last branch and gives index 0 and "00"; the hour was already
                    // advanced in selectedDate.
                    minuteId.setCurrentItem(1);
                    minuteText = "10";
                } else if (currentDate[3] < 20) {
                    minuteId.setCurrentItem(2);
                    minuteText = "20";
                } else if (currentDate[3] < 30) {
                    minuteId.setCurrentItem(3);
                    minuteText = "30";
                } else if (currentDate[3] < 40) {
                    minuteId.setCurrentItem(4);
                    minuteText = "40";
                } else if (currentDate[3] < 50) {
                    minuteId.setCurrentItem(5);
                    minuteText = "50";
                } else {
                    minuteId.setCurrentItem(0);
                    minuteText = "00";
                }

            }

        }).setType(new boolean[]{true, true, true, true, false, false}).isCenterLabel(false).isAlphaGradient(true).setDividerColor(Color.parseColor("#FFDBDBDB")).setContentTextSize(17).setTextColorOut(Color.parseColor("#FFADADAD")).setItemVisibleCount(5).setLineSpacingMultiplier(2.5f).setOutSideCancelable(false).isDialog(true).build();

        // The dialog is styled only after build, because getDialog has nothing to return before it
        // exists.
        configPickerDialog(timePicker);
    }

    /**
     * 获取车辆类型列表
     */

    void loadVehicleList() {
        // Errors are ignored silently, so the view keeps its current vehicle list.
        addDisposable(retrofitService.createRs(ShipperApi.class).getVehicleRequirements(), new XBaseObserver<XBaseBean<VehicleResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<VehicleResp> baseBean) {
                baseView.showVehicle(baseBean.result);
            }

            @Override
            public void onError(String msg) {

            }


        });

    }

    /**
     * 跳转订单详情 函数
     */
    public void jumpToOrderDetail(Activity activity, String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectIsOrderTrack(orderNo), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean baseBean) {
                Intent intent = new Intent();
                // The raw result must be a Boolean; a null or another type fails here. true opens
                // the tracked-order screen, false the plain details screen.
                boolean isTracked = (boolean) baseBean.result;
                intent.setClass(activity, isTracked ? OrderDetailsEffectsActivity.class :
                        OrderDetailsActivity.class);
                // Every extra is fixed apart from the order number, so both target screens always
                // open with status 0, actType "0" and toDetail "14".
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("status", 0);
                intent.putExtra("actType", "0");
                intent.putExtra("toDetail", "14");
                activity.startActivity(intent);
                // The calling activity is finished after the start, so back does not return to the
                // shipment form.
                activity.finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


        });
    }

    /**
     * 检查上传证件图片 函数
     */
    void checkUserInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).judgeIdCardUploaded(), new XBaseObserver<XBaseBean<UserInfo>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<UserInfo> baseBean) {
                // The server flags are written to SpUtil first and then read back, so the
                // branching below uses the values just stored. isPaste of 0 stores true under
                // COPYADDRESICON.
                SpUtil.setString("activeFlag", baseBean.result.activeFlag);
                SpUtil.setBoolean("isUpdaload", baseBean.result.isUpdaload);

                SpUtil.setString("isSpecial", baseBean.result.isSpecial);
                SpUtil.setString("isEnterprise", baseBean.result.isEnterprise);
                SpUtil.setInt("registration", baseBean.result.registrationStatus);
                SpUtil.setBoolean("COPYADDRESICON", baseBean.result.isPaste == 0);

                if (SpUtil.getBoolean("isUpdaload")) {
                    // With documents uploaded, activeFlag values "2", "3" and "4" each clear all
                    // stored preferences, and only "4" adds the re-login toast and opens
                    // LoginActivity. Any other value keeps the stored data.
                    if (SpUtil.getString("activeFlag").equals("3")) {
                        SpUtil.removeAll();
                    } else if (SpUtil.getString("activeFlag").equals("2")) {
                        SpUtil.removeAll();
                    } else if (SpUtil.getString("activeFlag").equals("4")) {
                        SpUtil.removeAll();
                        ToastUtil.showToast("登录超时，请重新登录");
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                } else {//没有上传证件图片
                    // Without uploaded documents, a blocking two-button dialog appears. Cancel
                    // finishes the current activity and the other button opens EmployeeActivity
                    // with flag "1".
                    DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "提示", "您的身份信息为空，请完成身份认证后，可使用此功能", "取消", "去认证", false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onNegative(Dialog dialog, View view) {
                            super.onNegative(dialog, view);
                            ActivityUtil.getCurrentActivity().finish();
                        }

                        @Override
                        public void onPositive(Dialog dialog, View view) {
                            ActivityUtil.startActivity(EmployeeActivity.class, true, "flag", "1");
                        }
                    });
                }
                // showUserInfo is called on every successful response, including after the
                // preferences have been cleared.
                baseView.showUserInfo(baseBean.result);
            }

            @Override
            public void onError(String msg) {

            }

        });

    }


    /**
     * 业务问题，显示提示信息 函数
     */
    void showServiceTip(Activity activity, TextView tips, String s) {
        String text = "";
        // s must be non-null. Only "0" and "1" pick a text; any other value leaves text empty, and
        // then the link span below starts at -5, which setSpan rejects.
        if (s.equals("0")) {
            text = "司机支付定金到平台用于订单押金，司机完成卸货，卸货码/回单照片验证通过后，退还给司机  查看流程>";
        } else if (s.equals("1")) {
            text = "司机支付定金到平台用于订货信息费，司机开始运输后，支付给您  查看流程>";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // The whole text is fixed at 13 dp, converted to pixels because AbsoluteSizeSpan is given
        // a pixel size here.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(activity, 13)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 设置这里可以设置类似超链接的下划线
                ds.setColor(activity.getResources().getColor(com.zenvano.sfshipper.R.color.blue_66)); // 设置这里可以设置类似超链接的颜色
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, text.length() - 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置TextView的点击事件监听器
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method must be set for the ClickableSpan to get taps at all, and the
        // transparent highlight below stops a tapped link from showing a coloured background.
        tips.setText(spannableString);
        // 设置TextView的高亮显示颜色
        tips.setHighlightColor(Color.parseColor("#00000000"));

    }

    /**
     * 设置发货人收货人信息-详细
     */
    public void sendAddressesWithDetail(SendToReceive sendAddress, SendToReceive receiveAddress) {

        // The sender fills both the origin-prefixed fields and the general ones, so either
        // originToReceive or toSendToReceive can read it back. location joins province, city and
        // area with commas, e.g. "P,C,A".
        AddressBean originAddressBean = new AddressBean();
        originAddressBean.setId(sendAddress.getUserAddressId());
        originAddressBean.setContactNumber(sendAddress.getPhone());
        originAddressBean.setDetailAddress(sendAddress.getAddressDetail());
        originAddressBean.setAddressContact(sendAddress.getUsername());

        originAddressBean.setOriginProvince(sendAddress.getProvince());
        originAddressBean.setOriginCity(sendAddress.getCity());
        originAddressBean.setOriginArea(sendAddress.getArea());
        String originCode = sendAddress.getAdcode();
        originAddressBean.setOriginCode(originCode);
        originAddressBean.setOriginLongitude(sendAddress.getLongitude());
        originAddressBean.setOriginLatitude(sendAddress.getLatitude());
        originAddressBean.setLongitude(sendAddress.getLongitude());
        originAddressBean.setLatitude(sendAddress.getLatitude());
        originAddressBean.setProvinceName(sendAddress.getProvince());
        originAddressBean.setCityName(sendAddress.getCity());
        originAddressBean.setAreaName(sendAddress.getArea());
        originAddressBean.setLocation(sendAddress.getProvince() + "," + sendAddress.getCity() + "," + sendAddress.getArea());
        originAddressBean.setAdcode(sendAddress.getAdcode());

        // The receiver mirrors the sender with destination-prefixed fields, so
        // destinationToReceive or toSendToReceive can read it back.
        AddressBean destinationAddressBean = new AddressBean();
        destinationAddressBean.setId(receiveAddress.getUserAddressId());
        destinationAddressBean.setContactNumber(receiveAddress.getPhone());
        destinationAddressBean.setDetailAddress(receiveAddress.getAddressDetail());
        destinationAddressBean.setAddressContact(receiveAddress.getUsername());

        destinationAddressBean.setDestinationProvince(receiveAddress.getProvince());
        destinationAddressBean.setDestinationCity(receiveAddress.getCity());
        destinationAddressBean.setDestinationArea(receiveAddress.getArea());
        String destinationCode = receiveAddress.getAdcode();
        destinationAddressBean.setDestinationCode(destinationCode);
        destinationAddressBean.setDestinationLongitude(receiveAddress.getLongitude());
        destinationAddressBean.setDestinationLatitude(receiveAddress.getLatitude());
        destinationAddressBean.setLongitude(receiveAddress.getLongitude());
        destinationAddressBean.setLatitude(receiveAddress.getLatitude());
        destinationAddressBean.setProvinceName(receiveAddress.getProvince());
        destinationAddressBean.setCityName(receiveAddress.getCity());
        destinationAddressBean.setAreaName(receiveAddress.getArea());
        destinationAddressBean.setLocation(receiveAddress.getProvince() + "," + receiveAddress.getCity() + "," + receiveAddress.getArea());
        destinationAddressBean.setAdcode(receiveAddress.getAdcode());
        baseView.showSenderReceiver(originAddressBean, destinationAddressBean);
    }

    /**
     * 设置发货人收货人信息-省市区
     */
    public void sendAddresses(SendToReceive sendAddress, SendToReceive receiveAddress) {
        // Unlike sendAddressesWithDetail, only the general fields are filled and no location
        // string is built, so originToReceive and destinationToReceive would read nothing back
        // from these beans.
        AddressBean sendAddressBean = new AddressBean();
        sendAddressBean.setId(sendAddress.getUserAddressId());
        sendAddressBean.setContactNumber(sendAddress.getPhone());
        sendAddressBean.setDetailAddress(sendAddress.getAddressDetail());
        sendAddressBean.setAddressContact(sendAddress.getUsername());

        sendAddressBean.setProvinceName(sendAddress.getProvince());
        ;
        sendAddressBean.setCityName(sendAddress.getCity());
        sendAddressBean.setAreaName(sendAddress.getArea());
        sendAddressBean.setAdcode(sendAddress.getAdcode());
        sendAddressBean.setLongitude(sendAddress.getLongitude());
        sendAddressBean.setLatitude(sendAddress.getLatitude());


        AddressBean receiveAddressBean = new AddressBean();
        receiveAddressBean.setId(receiveAddress.getUserAddressId());
        receiveAddressBean.setContactNumber(receiveAddress.getPhone());
        receiveAddressBean.setDetailAddress(receiveAddress.getAddressDetail());
        receiveAddressBean.setAddressContact(receiveAddress.getUsername());

        receiveAddressBean.setProvinceName(receiveAddress.getProvince());
        ;
        receiveAddressBean.setCityName(receiveAddress.getCity());
        receiveAddressBean.setAreaName(receiveAddress.getArea());
        receiveAddressBean.setAdcode(receiveAddress.getAdcode());
        receiveAddressBean.setLongitude(receiveAddress.getLongitude());
        receiveAddressBean.setLatitude(receiveAddress.getLatitude());

        baseView.showSenderReceiver(sendAddressBean, receiveAddressBean);
    }

    /**
     * Reads the destination-prefixed fields, the shape sendAddressesWithDetail fills for the
     * receiver.
     */
    public SendToReceive destinationToReceive(AddressBean addressBean) {
        SendToReceive sendToReceive = new SendToReceive();
        sendToReceive.setUserAddressId(addressBean.getId());

        sendToReceive.setPhone(addressBean.getContactNumber());
        sendToReceive.setAddressDetail(addressBean.getDetailAddress());
        sendToReceive.setUsername(addressBean.getAddressContact());

        sendToReceive.setProvince(addressBean.getDestinationProvince());
        sendToReceive.setCity(addressBean.getDestinationCity());
        sendToReceive.setArea(addressBean.getDestinationArea());
        String originCode = addressBean.getDestinationCode();
        sendToReceive.setAdcode(originCode);
        sendToReceive.setLongitude(addressBean.getDestinationLongitude());
        sendToReceive.setLatitude(addressBean.getDestinationLatitude());
        return sendToReceive;
    }

    public void payDeposit(String orderNo) {
        // The amount is always the fixed string "10000", whatever the order; only the order number
        // varies.
        WXPay wXPay = new WXPay();
        wXPay.amount = "10000";
        wXPay.orderNo = orderNo;
        addDisposable(retrofitService.createRs(ShipperApi.class).shipperPrepay(wXPay), new XBaseObserver<XBaseBean<OrderPay>>(baseView, false) {


            @Override
            public void onSuccess(XBaseBean<OrderPay> baseBean) {
                // The full response goes to showPayResult, not just its result, so the view reads
                // the payment fields itself.
                baseView.showPayResult(baseBean);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

        });
    }

}
