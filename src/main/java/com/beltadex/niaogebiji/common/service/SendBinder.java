/*
 * Sends composed content to the server after the composing page hands it over: channel reviews,
 * circle posts and cooperation listings. Pictures go through upload, which asks the server for an
 * upload token and stores it in AppConfig.qiniuToken. uploadPictures then sends local files one at
 * a time and passes the final address list, in the original order, to a callback. The callback
 * builds the form map and posts it through ApiClient; on success a toast is shown and EventBus
 * events are posted for open pages to refresh. No instance state is kept: progress lives in the
 * lists passed along the callbacks.
 */
package com.beltadex.niaogebiji.common.service;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.ChannelTempMsgBean;
import com.beltadex.niaogebiji.module.bean.CircleSendOkBean;
import com.beltadex.niaogebiji.module.bean.CooperateModifyBean;
import com.beltadex.niaogebiji.module.bean.CooperateSaveMsgBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.bean.QINiuTokenBean;
import com.blankj.utilcode.util.FileUtils;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.base.common.config.AppConfig;
import app.model.CircleSendRecord;
import app.model.ContentHolder;
import app.model.MarkerQB;
import app.main.core.module.event.RefreshCommentsEvent;
import app.reply.net.ResponseSubscriber;
import com.xzh.imagepicker.bean.MediaFile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布页把内容交给它在后台发出（发布页随即关闭）：合作的新建与修改、渠道点评、圈子动态。
 * 发出成功后通知列表刷新（合作："coo"，渠道："channel"）。
 */
public class SendBinder {

    /** 渠道点评；没有渠道的草稿是圈子动态（话题、课程页写的动态） */
    public void send(ChannelTempMsgBean bean) {
        // An empty or null channel id marks a draft from a topic or course page, so it goes out as
        // a circle post instead.
        if (TextUtils.isEmpty(bean.getChannel_id())) {
            sendCircle(bean);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // "" + value turns null into the text "null", unlike text(), which maps null to an empty
        // string.
        map.put("channel_id", "" + bean.getChannel_id());
        map.put("content", "" + bean.getContent());
        // The star rating is sent as "point", empty when absent.
        map.put("point", text(bean.getStar_rating()));
        // Anonymity defaults to "0" when unset.
        map.put("is_ano", TextUtils.isEmpty(bean.getIs_ano()) ? "0" : bean.getIs_ano());
        // Reviews sent here never reply to another comment and carry no images, so both fields go
        // out empty.
        map.put("comment_id", "");
        map.put("images", "");
        ApiClient.getService().zchnCreateComment(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("发布成功");
                        // Posts the "channel" key for list refreshes and a separate event for
                        // reloading comments.
                        EventBus.getDefault().post(new ContentHolder("channel"));
                        EventBus.getDefault().post(new RefreshCommentsEvent()); // the channel's page reloads its comments
                    }
                });
    }

    /** 圈子动态（文字、图片、链接、话题、转发的文章/课程/专题/动态）：图片先传七牛，再把图片地址随动态发出 */
    public void sendCircle(ChannelTempMsgBean bean) {
        // Paths from getImgPath2 come first, then getImgPath. Uploaded addresses are joined with
        // commas in that order: two pictures give "u1,u2", none give an empty string.
        upload(picturePaths(bean.getImgPath2(), bean.getImgPath()), urls -> createBlog(bean, TextUtils.join(",", urls)));
    }

    private static List<String> picturePaths(List<MediaFile> first, List<MediaFile> second) {
        List<String> paths = new ArrayList<>();
        // Either list may be null and is then skipped; the result keeps first-then-second order.
        for (java.util.List<MediaFile> files : java.util.Arrays.asList(first, second)) {
            if (files == null) continue;
            for (MediaFile file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /** 图片先传七牛（已是 http(s) 地址的照用），全部传完后把地址交给 then */
    private void upload(List<String> paths, Consumer<List<String>> then) {
        // With no pictures the callback runs at once, without requesting a token.
        if (paths.isEmpty()) {
            then.accept(paths);
            return;
        }
        ApiClient.getService().getUploadToken(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<QINiuTokenBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<QINiuTokenBean> response) {
                        // No data means no token, so nothing is uploaded and the content is not
                        // sent.
                        if (response.getReturn_data() == null) {
                            return;
                        }
                        // The token is kept in the shared AppConfig field, which uploadPictures
                        // reads for every file.
                        AppConfig.qiniuToken = response.getReturn_data().getToken();
                        // A fresh empty result list starts the chain; its size doubles as the
                        // index of the next path to handle.
                        uploadPictures(paths, response.getReturn_data().getDomain(), new ArrayList<>(), then);
                    }
                });
    }

    /** 逐张上传（七牛，同语音房文件上传） */
    private void uploadPictures(List<String> paths, String domain, List<String> urls, Consumer<List<String>> then) {
        // Done when every path has produced an address; then receives the list in the same order
        // as paths.
        if (urls.size() == paths.size()) {
            then.accept(urls);
            return;
        }
        String path = paths.get(urls.size());
        // Addresses already on the web are kept as they are, and the next path is handled at once
        // without uploading.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            urls.add(path);
            uploadPictures(paths, domain, urls, then);
            return;
        }
        // The key combines the current time and the position. For example, the file "a.jpg" at
        // index 2 and time 1000 gives "circle_1000_2.jpg", so files of one post get distinct keys.
        String key = "circle_" + System.currentTimeMillis() + "_" + urls.size() + "." + FileUtils.getFileExtension(path);
        // A configured upload host is used as a fixed zone; when AppConfig.qiniuUpHost is null,
        // the upload library's automatic zone is used.
        Configuration config = new Configuration.Builder()
                .zone(AppConfig.qiniuUpHost == null ? AutoZone.autoZone : new FixedZone(new String[]{AppConfig.qiniuUpHost})).build();
        // The completion handler recurses for the next file, so files upload strictly one after
        // another.
        new UploadManager(config).put(path, key, AppConfig.qiniuToken, (uploadedKey, info, res) -> {
            // A failed file ends the chain after the toast: then is never called and nothing is
            // posted.
            if (!info.isOK()) {
                AppUtils.showToast("图片上传失败");
                return;
            }
            // The public address is the domain from the token response concatenated with the
            // stored key.
            urls.add(domain + uploadedKey);
            uploadPictures(paths, domain, urls, then);
        }, null);
    }

    private void createBlog(ChannelTempMsgBean bean, String images) {
        Map<String, String> map = new HashMap<>();
        // Circle posts send their text as "blog" and every optional field as an empty string when
        // missing; type is always "0".
        map.put("blog", "" + bean.getContent());
        map.put("images", images);
        map.put("link", text(bean.getLinkurl()));
        map.put("link_title", text(bean.getLinkTitle()));
        map.put("type", "0");
        map.put("pid", text(bean.getPid()));
        map.put("is_comment", "");
        map.put("is_ano", text(bean.getIs_ano()));
        map.put("topic_id", text(bean.getTopicId()));
        map.put("article_id", text(bean.getArticle_id()));
        map.put("article_title", text(bean.getArticle_title()));
        map.put("article_image", text(bean.getArticle_img()));
        map.put("course_id", text(bean.getCourse_id()));
        map.put("course_title", text(bean.getCourse_title()));
        map.put("course_image", text(bean.getCourse_image()));
        map.put("special_id", text(bean.getSpecial_id()));
        map.put("special_title", text(bean.getSpecial_title()));
        map.put("special_image", text(bean.getSpecial_image()));
        ApiClient.getService().createBlog(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CircleSendOkBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CircleSendOkBean> response) {
                        AppUtils.showToast("发布成功");
                        CircleSendRecord record = new CircleSendRecord();
                        // The new post data from the server is wrapped in a CircleSendRecord and
                        // posted on the default EventBus.
                        record.setRecord(response.getReturn_data());
                        EventBus.getDefault().post(record);
                    }
                });
    }

    /** 发布新的合作 */
    public void sendCooperate(CooperateSaveMsgBean msgBean) {
        createCooperation(msgBean);
    }

    /** 修改已发布的合作（coop_id 为其 id） */
    public void sendModifiedCooperate(CooperateSaveMsgBean msgBean) {
        // Identical route to sendCooperate; the only difference the request carries is the coop_id
        // value in the bean.
        createCooperation(msgBean);
    }

    /** 提供、需要的图片传完后随合作发出 */
    private void createCooperation(CooperateSaveMsgBean msgBean) {
        CooperateSaveMsgBean.Provider provider = msgBean.getProvider();
        CooperateSaveMsgBean.Needer needer = msgBean.getNeeder();
        // Provider pictures (camera, then album) come first and needer pictures follow in the same
        // list, so all of them upload under one token.
        List<String> paths = provider == null ? new ArrayList<>() : picturePaths(provider.getProvider_imgs_camera(), provider.getProvider_imgs_album());
        // provided records where the split falls. For example, 2 provider and 3 needer pictures
        // give provided 2: addresses 0 and 1 become provide_img, and addresses 2 to 4 become
        // need_img.
        int provided = paths.size();
        if (needer != null) {
            paths.addAll(picturePaths(needer.getNeeder_imgs_camera(), needer.getNeeder_imgs_album()));
        }
        // uploadPictures keeps the order of paths, so splitting the addresses by position puts
        // each picture back on its own side.
        upload(paths, urls -> createCooperation(msgBean, TextUtils.join(",", urls.subList(0, provided)),
                TextUtils.join(",", urls.subList(provided, urls.size()))));
    }

    private void createCooperation(CooperateSaveMsgBean msgBean, String provideImg, String needImg) {
        Map<String, String> map = new HashMap<>();
        // coop_id, title, need_type and tag are always present, even when null, as the text
        // "null".
        map.put("coop_id", "" + msgBean.getCoop_id());
        map.put("title", "" + msgBean.getTitle());
        map.put("need_type", "" + msgBean.getNeed_type());
        map.put("tag", "" + msgBean.getTag());
        CooperateModifyBean brand = msgBean.getModifyBean();
        // Brand fields are sent only when a brand bean exists; areas and industries go out as
        // comma-joined ids.
        if (brand != null) {
            map.put("brand_name", text(brand.getBrand_name())); // a personal listing has none
            map.put("brand_type", "" + brand.getBrand_type());
            map.put("is_show_brand", "" + brand.getIs_show_brand());
            map.put("area", joinIds(brand.getAreas()));
            map.put("industry", joinIds(brand.getIndustrys()));
        }
        // Each side's title is sent only when that side exists.
        if (msgBean.getProvider() != null) {
            map.put("provide_title", "" + msgBean.getProvider().getProvider_title());
        }
        if (msgBean.getNeeder() != null) {
            map.put("need_title", "" + msgBean.getNeeder().getNeeder_title());
        }
        // Both image fields are always sent, empty when that side had no pictures.
        map.put("provide_img", provideImg);
        map.put("need_img", needImg);
        CooperateSaveMsgBean.CooperateCall call = msgBean.getCooperateCall();
        // Contact fields are sent only when a contact bean is present.
        if (call != null) {
            map.put("cooperate_phone", "" + call.getCooperate_phone());
            map.put("cooperate_wx", "" + call.getCooperate_wx());
            map.put("cooperate_qq", "" + call.getCooperate_qq());
            map.put("cooperate_email", "" + call.getCooperate_email());
            map.put("cooperate_time", "" + call.getCooperate_time());
        }
        ApiClient.getService().createCooperation(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("发布成功");
                        // Posts the "coo" key for cooperation lists and a separate MarkerQB event.
                        EventBus.getDefault().post(new ContentHolder("coo"));
                        EventBus.getDefault().post(new MarkerQB());
                    }
                });
    }

    /**
     * Null-safe text for optional fields: null becomes an empty string and any other value is
     * returned unchanged.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Ids are joined by commas in the set's iteration order: ids 3 and 7 give "3,7", and a null or
     * empty set gives "".
     */
    private static String joinIds(Set<CooperateTopBean> items) {
        StringBuilder ids = new StringBuilder();
        if (items != null) {
            for (CooperateTopBean item : items) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getId());
            }
        }
        return ids.toString();
    }
}
