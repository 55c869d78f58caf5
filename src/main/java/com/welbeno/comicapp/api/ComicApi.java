package com.welbeno.comicapp.api;

import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.AdFreeEntity;
import com.welbeno.comicapp.bean.comic.AddressEntity;
import com.welbeno.comicapp.bean.comic.AdsEntity;
import com.welbeno.comicapp.bean.comic.AdvConfing;
import com.welbeno.comicapp.bean.comic.AutoComicListEntity;
import com.welbeno.comicapp.bean.comic.BannerEntity;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.BookNewsinfoListModel;
import com.welbeno.comicapp.bean.comic.CatregroyModel;
import com.welbeno.comicapp.bean.comic.ChapterAdEntity;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.welbeno.comicapp.bean.comic.ComicHotSearchEntity;
import com.welbeno.comicapp.bean.comic.ComicSearchEntity;
import com.welbeno.comicapp.bean.comic.CommentHotListEntity;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CommentReplyDetailEntity;
import com.welbeno.comicapp.bean.comic.CouponListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.comic.ForgetPasswordSignEntity;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.welbeno.comicapp.bean.comic.GuessLikeResponse;
import com.welbeno.comicapp.bean.comic.HomeMutilEntity;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.welbeno.comicapp.bean.comic.IndexHistoryEntity;
import com.welbeno.comicapp.bean.comic.LotteryEntity;
import com.welbeno.comicapp.bean.comic.LotteryItemEntity;
import com.welbeno.comicapp.bean.comic.MessagesinfoListModel;
import com.welbeno.comicapp.bean.comic.NavTips;
import com.welbeno.comicapp.bean.comic.OrderInfoEntity;
import com.welbeno.comicapp.bean.comic.PreviewComicChapterEntity;
import com.welbeno.comicapp.bean.comic.RecRecordEntity;
import com.welbeno.comicapp.bean.comic.RechargeEntity;
import com.welbeno.comicapp.bean.comic.RecommendComicEntity;
import com.welbeno.comicapp.bean.comic.SignEntity;
import com.welbeno.comicapp.bean.comic.SignListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.bean.comic.VipEntity;
import com.welbeno.comicapp.bean.db.Comic;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.welbeno.comicapp.notice.NoticeResponse;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.bean.UpdateTokenEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 漫画的接口
 */
public interface ComicApi {
    /**
     * Every path in this interface is built by concatenating this prefix, except the notice bar
     * path, which does not start with it. Changing the value therefore moves all the other
     * endpoints at once. Fields in an interface are implicitly static and final, and this one is a
     * compile-time constant, which is what lets it appear inside annotation values. If it were
     * computed at runtime, the annotations using it would no longer compile. The prefix has no
     * leading slash, so each path is relative and is resolved against whatever base URL the
     * Retrofit instance is built with.
     */
    String pathPrefix = "comic22";

    /**
     * 获取手机收到的密码
     *
     * @param phone
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/getPassword")
    Observable<ResponseDateT> fetchPassword(@Query("phone") String phone, @Query("time") String time, @Query("code") String code);

    /**
     * 付费章节
     *
     * @param userid
     * @param token
     * @param chapterid
     * @param autopay
     * @return
     */
    @POST(ComicApi.pathPrefix + "/shop/buyComicChapter")
    Observable<ResponseDateT> buyChapter(@Query("userid") String userid, @Query("token") String token,
                                         @Query("chapterid") String chapterid, @Query("autopay") String autopay);

    /**
     * 喜欢评论
     *
     * @param userid
     * @param token
     * @param commentId
     * @return
     */
    @POST(ComicApi.pathPrefix + "/comment/love")
    Observable<ResponseDateT> loveComment(@Query("userid") String userid, @Query("token") String token, @Query("cid") String commentId);

    /**
     * 设置属性
     *
     * @param p
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/personalized")
    Observable<ResponseDateT> fetchPersonalized(@Query("userid") String userid, @Query("imei") String imei, @Query("up") String p, @Query("v") String v);


    /**
     * Sends the user id, token and the "v" value as query parameters, all as strings. The result
     * carries a CouponRewardEntity, the same payload type returned by loveComic, loveChapter,
     * createComment and replyComment. Callers that already handle rewards from those calls can
     * reuse that handling here. A null argument is passed straight to Retrofit, which follows its
     * own rules for null query values.
     */
    @GET(ComicApi.pathPrefix + "/coupon/getShare")
    Observable<ResponseDateT<CouponRewardEntity>> fetchCouponShare(@Query("userid") String userid, @Query("token") String token, @Query("v") String v);

    /**
     * VIP记录获取接口
     *
     * @param userid
     * @param token
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/vipHistory")
    Observable<ResponseDateT<List<RecRecordEntity>>> fetchVipHistory(@Query("userid") String userid, @Query("token") String token, @Query("p") String p, @Query("n") String n);

    /**
     * 申请下载个人信息
     *
     * @param email
     * @param userid
     * @param token
     * @return
     */
    @POST(ComicApi.pathPrefix + "/my/infodown")
    Observable<ResponseDateT> requestInfoDownload(@Query("email") String email, @Query("userid") String userid, @Query("token") String token);

    /**
     * 获取商品列表
     *
     * @param ver
     * @param type
     * @param userid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/shop/goodsList")
    Observable<ResponseDateT<RechargeEntity>> fetchGoodsList(@Query("ver") String ver, @Query("type") String type, @Query("userid") String userid);

    /**
     * 自动购买的列表
     *
     * @param userid
     * @param token
     * @param p
     * @return
     */
    @GET(ComicApi.pathPrefix + "/shop/listAutopay")
    Observable<ResponseDateT<List<AutoComicListEntity>>> fetchAutopayList(@Query("userid") String userid, @Query("token") String token, @Query("p") String p);

    /**
     * 取消喜欢
     *
     * @param userid
     * @param token
     * @param commentId
     * @return
     */
    @POST(ComicApi.pathPrefix + "/comment/unlove")
    Observable<ResponseDateT> unloveComment(@Query("userid") String userid, @Query("token") String token, @Query("cid") String commentId);

    /**
     * 检查儿童密码
     *
     * @param userid
     * @param token
     * @param password
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/youngPasswordIsTrue")
    Observable<ResponseDateT> checkYoungPassword(@Query("userid") String userid, @Query("token") String token, @Query("password") String password);

    /**
     * 广告展示统计接口
     *
     * @param type
     * @param comicid
     * @param chapterid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/stat/adShow")
    Observable<ResponseDateT> reportAdShow(@Query("type") String type, @Query("comicid") String comicid, @Query("chapterid") String chapterid);

    /**
     * 儿童密码
     *
     * @param userid
     * @param token
     * @param password
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/youngPasswordSet")
    Observable<ResponseDateT> setYoungPassword(@Query("userid") String userid, @Query("token") String token, @Query("password") String password);

    /**
     * 取消自动购买
     *
     * @param userid
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/shop/cancelAutopay")
    Observable<ResponseDateT> cancelAutopay(@Query("userid") String userid, @Query("token") String token, @Query("id") String id);

    /**
     * Takes no parameters, so no user id, token or device id is sent, and the icon list cannot
     * depend on who asks. updateIconUrl later sends one of the returned icon ids under the query
     * name "id". Any change to how icons are identified has to keep these two calls consistent.
     */
    @GET(ComicApi.pathPrefix + "/passport/iconlist")
    Observable<ResponseDateT<List<IconEntity>>> fetchIconList();

    /**
     * 上传头像
     *
     * @param body
     * @return
     */
    @POST(ComicApi.pathPrefix + "/passport/updateIcon")
    Observable<ResponseBody> uploadIcon(@retrofit2.http.Body RequestBody body);

    /**
     * 取消喜欢章节
     *
     * @param userid
     * @param token
     * @param chapterId
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/unloveChapter")
    Observable<ResponseDateT> unloveChapter(@Query("userid") String userid, @Query("token") String token, @Query("id") String chapterId);

    /**
     * 喜欢章节
     *
     * @param userid
     * @param imei
     * @param token
     * @param chapterId
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/loveChapter")
    Observable<ResponseDateT<CouponRewardEntity>> loveChapter(@Query("userid") String userid, @Query("imei") String imei,
                                                              @Query("token") String token, @Query("id") String chapterId);

    /**
     * 获取章节列表
     *
     * @param userid
     * @param imei
     * @param id
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/listChapter")
    Observable<ResponseDateT<List<ChapterListModel>>> listChapters(@Query("userid") String userid, @Query("imei") String imei,
                                                                   @Query("id") String id, @Query("p") String p, @Query("n") String n);

    /**
     * 创建评论
     *
     * @param did2
     * @param did
     * @param content
     * @param userid
     * @param token
     * @param version
     * @return
     */
    @POST(ComicApi.pathPrefix + "/comment/create")
    Observable<ResponseDateT<CouponRewardEntity>> createComment(@Query("did2") String did2, @Query("did") String did, @Query("content") String content,
                                                                @Query("userid") String userid, @Query("token") String token, @Query("v") String version);

    /**
     * 三方登陆
     *
     * @param partner
     * @param uid
     * @param openid
     * @param nick
     * @param gender
     * @param iconurl
     * @param ver
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/partnerLogin")
    Observable<ResponseDateT<LoginEntity>> partnerLogin(
            @Query("partner") String partner,
            @Query("uid") String uid,
            @Query("openid") String openid,
            @Query("name") String nick,
            @Query("gender") String gender,
            @Query("iconurl") String iconurl,
            @Query("ver") String ver);

    /**
     * 获取标签
     *
     * @return
     */
    @GET(ComicApi.pathPrefix + "/so/navtips")
    Observable<ResponseDateT<NavTips>> fetchNavTips();

    /**
     * 上传好评
     *
     * @param body
     * @return
     */
    @POST(ComicApi.pathPrefix + "/haoping/upload")
    Observable<ResponseBody> uploadReview(@retrofit2.http.Body RequestBody body);

    /**
     * Uses the same path, annotation and ActStatus payload as fetchActStatus, and both send only
     * "v". Either method reaches the same endpoint with the same query, so a change to the path or
     * payload type in one must be mirrored in the other, or callers of the two will start to see
     * different results.
     */
    @GET(ComicApi.pathPrefix + "/coupon/status")
    Observable<ResponseDateT<ActStatus>> fetchCouponStatus(@Query("v") String v);

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param password
     * @param nick
     * @return
     */
    @FormUrlEncoded
    @POST(ComicApi.pathPrefix + "/passport/reg")
    Observable<ResponseDateT<LoginEntity>> register(@Query("phone") String phone, @Query("code") String code,
                                                    @Field("password") String password, @Query("nick") String nick);

    /**
     * 首页
     *
     * @param userid
     * @param imei
     * @param token
     * @param ver
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/index/index")
    Observable<ResponseDateT<HomeMutilEntity>> fetchHomeIndex(@Query("userid") String userid,
                                                              @Query("imei") String imei,
                                                              @Query("token") String token,
                                                              @Query("ver") String ver,
                                                              @Query("v") String v);

    /**
     * 评论详情
     *
     * @param did
     * @param rid
     * @param imei
     * @param userid
     * @param pn
     * @param ps
     * @return
     */
    @GET(ComicApi.pathPrefix + "/comment/detail")
    Observable<ResponseDateT<CommentReplyDetailEntity>> fetchCommentDetail(@Query("did") String did,
                                                                           @Query("rid") String rid,
                                                                           @Query("imei") String imei,
                                                                           @Query("userid") String userid,
                                                                           @Query("pn") String pn, @Query("ps") String ps);

    /**
     * 创建评论
     *
     * @param did2
     * @param did
     * @param rid
     * @param content
     * @param userid
     * @param token
     * @param v
     * @return
     */
    @POST(ComicApi.pathPrefix + "/comment/create")
    Observable<ResponseDateT<CouponRewardEntity>> replyComment(@Query("did2") String did2, @Query("did") String did,
                                                               @Query("rid") String rid, @Query("content") String content,
                                                               @Query("userid") String userid, @Query("token") String token, @Query("v") String v);

    /**
     * 获取分类列表
     *
     * @return
     */
    @POST(ComicApi.pathPrefix + "/category/list")
    Observable<ResponseDateT<CatregroyModel>> fetchCategoryList();

    /**
     * 返回评论数
     * @param did
     * @return
     */
    @GET(ComicApi.pathPrefix + "/comment/count")
    Observable<ResponseDateT<BookListModel>> fetchCommentCount(@Query("did") String did);

    /**
     * 分享
     *
     * @param type
     * @param id
     * @param userid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/other/updateShare")
    Observable<ResponseDateT> reportShare(@Query("type") String type, @Query("id") String id, @Query("userid") String userid);

    /**
     * 获取猜你喜欢
     *
     * @param ver
     * @param bookId
     * @param userid
     * @param token
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/recommend")
    Observable<ResponseDateT<GuessLikeResponse>> fetchRecommendedBooks(@Query("ver") String ver, @Query("id") String bookId,
                                                                       @Query("userid") String userid, @Query("token") String token);

    /**
     * 抽奖接口
     *
     * @param userid
     * @param token
     * @param imei
     * @param v
     * @param source
     * @return
     */
    @GET(ComicApi.pathPrefix + "/lottery/hand")
    Observable<ResponseDateT<LotteryItemEntity>> drawLottery(@Query("userid") String userid, @Query("token") String token,
                                                             @Query("imei") String imei, @Query("v") String v, @Query("source") String source);

    /**
     * 每日更新列表
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/day/list")
    Observable<ResponseDateT<List<BookListModel>>> fetchDayList(@Query("userid") String userid, @Query("imei") String imei,
                                                                @Query("token") String token, @Query("id") String id,
                                                                @Query("p") String p, @Query("n") String n);

    /**
     * 儿童更多
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @param p
     * @param n
     * @param v
     * @return
     */
    @POST(ComicApi.pathPrefix + "/young//more")
    Observable<ResponseDateT<List<BookListModel>>> fetchYoungMore(@Query("userid") String userid, @Query("imei") String imei,
                                                                  @Query("token") String token, @Query("id") String id,
                                                                  @Query("p") String p, @Query("n") String n, @Query("v") String v);

    /**
     * 获取每日更新频道
     *
     * @return
     */
    @GET(ComicApi.pathPrefix + "/day")
    Observable<ResponseDateT<List<GengXinChannelModel>>> fetchDayChannels();

    /**
     * 章节广告
     *
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/contentpiao")
    Observable<ResponseDateT<ChapterAdEntity>> fetchChapterAd(@Query("v") String v);

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(ComicApi.pathPrefix + "/passport/loginByPassword")
    Observable<ResponseDateT<LoginEntity>> loginByPassword(@Query("phone") String phone, @Field("password") String password);

    /**
     * 删除历史记录
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/delHistory")
    Observable<ResponseDateT> deleteHistory(@Query("userid") String userid, @Query("imei") String imei,
                                            @Query("token") String token, @Query("id") String id);

    /**
     * 更新地址
     *
     * @param userid
     * @param token
     * @param name
     * @param phone
     * @param address
     * @return
     */
    @POST(ComicApi.pathPrefix + "/address/up")
    Observable<ResponseDateT> updateAddress(@Query("userid") String userid, @Query("token") String token,
                                            @Query("name") String name, @Query("phone") String phone,
                                            @Query("address") String address);

    /**
     * 获取评论列表
     *
     * @param did2
     * @param did
     * @param imei
     * @param userid
     * @param pn
     * @param ps
     * @return
     */
    @GET(ComicApi.pathPrefix + "/comment/list")
    Observable<ResponseDateT<List<CommentListEntity>>> fetchCommentList(@Query("did2") String did2, @Query("did") String did,
                                                                        @Query("imei") String imei,
                                                                        @Query("userid") String userid,
                                                                        @Query("pn") String pn, @Query("ps") String ps);

    /**
     * 拉取热点评论
     *
     * @param did2
     * @param did
     * @param imei
     * @param userid
     * @param pn
     * @param ps
     * @param ver
     * @return
     */
    @GET(ComicApi.pathPrefix + "/comment/listHotAd")
    Observable<ResponseDateT<CommentHotListEntity>> fetchHotCommentList(@Query("did2") String did2, @Query("did") String did,
                                                                        @Query("imei") String imei,
                                                                        @Query("userid") String userid,
                                                                        @Query("pn") String pn, @Query("ps") String ps,
                                                                        @Query("ver") String ver);

    /**
     * 获取分类列表
     *
     * @return
     */
    @GET(ComicApi.pathPrefix + "/category")
    Observable<ResponseDateT<List<GengXinChannelModel>>> fetchChannels();

    /**
     * 获取推荐漫画列表
     *
     * @param cid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/recommend2")
    Observable<ResponseDateT<RecommendComicEntity>> fetchRecommendedComic(@Query("id") String cid);

    /**
     * 获取下载列表
     *
     * @param cid
     * @param userId
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/down")
    Observable<ResponseDateT<Comic>> fetchBookDownload(@Query("id") String cid, @Query("userid") String userId);

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param time
     * @param code
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/postSMSCode")
    Observable<ResponseDateT> sendSmsCode(@Query("phone") String phone, @Query("time") String time, @Query("code") String code);

    /**
     * 通过视频获取章节
     *
     * @param id
     * @param userid
     * @param imei
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/video2Chapter")
    Observable<ResponseDateT<DBChapters>> fetchVideoChapters(@Query("id") String id, @Query("userid") String userid,
                                                             @Query("imei") String imei, @Query("v") String v);

    /**
     * 获取我的优惠券
     *
     * @param userid
     * @param token
     * @param p
     * @param n
     * @param ver
     * @return
     */
    @GET(ComicApi.pathPrefix + "/coupon/list")
    Observable<ResponseDateT<List<CouponListEntity>>> fetchCouponList(@Query("userid") String userid,
                                                                      @Query("token") String token,
                                                                      @Query("p") String p,
                                                                      @Query("n") String n,
                                                                      @Query("ver") String ver);

    /**
     * 获取分类的书集画集
     *
     * @param cid
     * @param end
     * @param free
     * @param sort
     * @param p
     * @param n
     * @return
     */
    @POST(ComicApi.pathPrefix + "/book/list")
    Observable<ResponseDateT<List<BookListModel>>> fetchBookList(@Query("cateid") String cid, @Query("end") String end, @Query("free") String free,
                                                                 @Query("sort") String sort, @Query("p") String p, @Query("n") String n);

    /**
     * 顶部频道接口
     *
     * @param v
     * @return
     */
    @POST(ComicApi.pathPrefix + "/top/index")
    Observable<ResponseDateT<List<GengXinChannelModel>>> fetchTopIndex(@Query("v") String v);

    /**
     * 忘记密码请求
     *
     * @param phone
     * @param code
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/getPassword2")
    Observable<ResponseDateT<ForgetPasswordSignEntity>> fetchForgetPasswordSign(@Query("phone") String phone, @Query("code") String code);

    /**
     * 获取热评
     *
     * @param cid
     * @param imei
     * @param userid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/comment/listHot")
    Observable<ResponseDateT<List<CommentListEntity>>> fetchHotComments(@Query("did") String cid, @Query("imei") String imei, @Query("userid") String userid);

    /**
     * 删除书架
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/bookcaseDel")
    Observable<ResponseDateT> removeFromBookcase(@Query("userid") String userid, @Query("imei") String imei,
                                                 @Query("token") String token, @Query("id") String id);

    /**
     * 最近阅读的
     *
     * @param userid
     * @param imei
     * @param token
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/indexHistory")
    Observable<ResponseDateT<IndexHistoryEntity>> fetchIndexHistory(@Query("userid") String userid, @Query("imei") String imei,
                                                                    @Query("token") String token, @Query("p") String p, @Query("n") String n);

    /**
     * 更多
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @param p
     * @param n
     * @return
     */
    @POST(ComicApi.pathPrefix + "/index/more")
    Observable<ResponseDateT<List<BookListModel>>> fetchIndexMore(@Query("userid") String userid, @Query("imei") String imei,
                                                                  @Query("token") String token, @Query("id") String id,
                                                                  @Query("p") String p, @Query("n") String n);

    /**
     * 获取通知栏信息
     *
     * @return
     */
    @GET("Index/getNoticeBarInfo")
    Single<NoticeResponse> fetchNoticeBarInfo();

    /**
     * 版本更新
     *
     * @return
     */
    @GET(ComicApi.pathPrefix + "/other/update")
    Observable<ResponseDateT<UpdateInfoEntity>> fetchUpdateInfo();

    /**
     * 活动开关及参数
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/coupon/status")
    Observable<ResponseDateT<ActStatus>> fetchActStatus(@Query("v") String v);

    /**
     * 获取vip
     *
     * @param type
     * @param userid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/shop/goodsList")
    Observable<ResponseDateT<VipEntity>> fetchVipGoods(@Query("type") String type, @Query("userid") String userid);

    /**
     * 重设密码 重置密码
     *
     * @param phone
     * @param code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(ComicApi.pathPrefix + "/passport/resetPassword")
    Observable<ResponseDateT<LoginEntity>> resetPassword(@Query("phone") String phone, @Query("code") String code, @Field("password") String password);

    /**
     * 搜索书集画集
     *
     * @param keyword
     * @param p
     * @param userid
     * @param ver
     * @return
     */
    @POST(ComicApi.pathPrefix + "/so/comic")
    Observable<ResponseDateT<ComicSearchEntity>> searchComic(@Query("keyword") String keyword, @Query("p") String p, @Query("userid") String userid, @Query("ver") String ver);

    /**
     * 阅读历史
     *
     * @param userid
     * @param imei
     * @param token
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/history")
    Observable<ResponseDateT<List<BookListModel>>> fetchHistory(@Query("userid") String userid, @Query("imei") String imei,
                                                                @Query("token") String token, @Query("p") String p, @Query("n") String n);

    /**
     * 获取最热搜索
     *
     * @return
     */
    @GET(ComicApi.pathPrefix + "/so/hot")
    Observable<ResponseDateT<List<BookListModel>>> fetchHotSearchBooks();

    /**
     * 开屏广告
     *
     * @param ver
     * @return
     */
    @GET(ComicApi.pathPrefix + "/index/open")
    Observable<ResponseDateT<AdsEntity>> fetchOpenAds(@Query("ver") String ver);

    /**
     * 反馈
     *
     * @param tel
     * @param content
     * @return
     */
    @GET(ComicApi.pathPrefix + "/other/feedback")
    Observable<ResponseDateT> sendFeedback(@Query("tel") String tel, @Query("content") String content);

    /**
     * 获取大转盘
     *
     * @param userid
     * @param imei
     * @param v
     * @param source
     * @return
     */
    @GET(ComicApi.pathPrefix + "/lottery/show")
    Observable<ResponseDateT<LotteryEntity>> fetchLotteryInfo(@Query("userid") String userid, @Query("imei") String imei,
                                                              @Query("v") String v, @Query("source") String source);

    /**
     * 返回书架列表
     *
     * @param userid
     * @param imei
     * @param token
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/bookcase")
    Observable<ResponseDateT<List<BookListModel>>> fetchBookcase(@Query("userid") String userid, @Query("imei") String imei,
                                                                 @Query("token") String token, @Query("p") String p, @Query("n") String n);

    /**
     * 广告配置
     *
     * @param vc
     * @return
     */
    @GET(ComicApi.pathPrefix + "/config/getAdvConfing")
    Observable<ResponseDateT<AdvConfing>> fetchAdvConfig(@Query("vc") String vc);

    /**
     * 更新DeviceToken
     *
     * @param DeviceToken
     * @param userid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/other/updateDeviceToken")
    Observable<ResponseDateT> updateDeviceToken(@Query("DeviceToken") String DeviceToken, @Query("userid") String userid);

    /**
     * banner
     *
     * @param imei
     * @param userid
     * @param ver
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/index/tan")
    Observable<ResponseDateT<BannerEntity>> fetchBanner(@Query("imei") String imei, @Query("userid") String userid,
                                                        @Query("ver") String ver, @Query("v") String v);

    /**
     * 第三方登陆
     *
     * @param partner
     * @param uid
     * @param nick
     * @param gender
     * @param iconurl
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/partnerLogin")
    Observable<ResponseDateT<LoginEntity>> partnerLoginWithInfo(
            @Query("partner") String partner, @Query("uid") String uid,
            @Query("name") String nick, @Query("gender") String gender,
            @Query("iconurl") String iconurl);


    /**
     * 获取热门漫画书集画集信息
     *
     * @param ver
     * @return
     */
    @GET(ComicApi.pathPrefix + "/so/hot")
    Observable<ResponseDateT<ComicHotSearchEntity>> fetchComicHotSearch(@Query("ver") String ver);

    /**
     * 获取地址
     *
     * @param userid
     * @param token
     * @return
     */
    @GET(ComicApi.pathPrefix + "/address/get")
    Observable<ResponseDateT<AddressEntity>> fetchAddress(@Query("userid") String userid, @Query("token") String token);

    /**
     * 更新token
     *
     * @param userid
     * @param token
     * @param refreshToken
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/tokenDeal")
    Observable<ResponseDateT<UpdateTokenEntity>> refreshToken(@Query("userid") String userid,
                                                              @Query("token") String token, @Query("refreshToken") String refreshToken);

    /**
     * 取消书集画集
     *
     * @param userId
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/unloveComic")
    Observable<ResponseDateT> unloveComic(@Query("userid") String userId, @Query("imei") String imei,
                                          @Query("token") String token, @Query("id") String id);

    /**
     * 更新
     *
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/other/update2")
    Observable<ResponseDateT<UpdateInfoEntity>> fetchUpdateInfoV2(@Query("v") String v);

    /**
     * 获取用户信息
     *
     * @param userid
     * @param token
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/info")
    Observable<ResponseDateT<UserInfoEntity>> fetchUserInfo(@Query("userid") String userid, @Query("token") String token);

    /**
     * 更新用户昵称
     *
     * @param userid
     * @param token
     * @param nick
     * @return
     */
    @POST(ComicApi.pathPrefix + "/passport/updateNick")
    Observable<ResponseDateT> updateNickname(@Query("userid") String userid, @Query("token") String token,
                                             @Query("nick") String nick);

    /**
     * 获取优惠券章节
     *
     * @param id
     * @param userid
     * @param imei
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/coupon2Chapter")
    Observable<ResponseDateT<DBChapters>> buyCouponChapter(@Query("id") String id, @Query("userid") String userid,
                                                           @Query("imei") String imei, @Query("v") String v);

    /**
     * 新闻列表
     *
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/news/list")
    Observable<ResponseDateT<List<BookNewsinfoListModel>>> fetchNewsList(@Query("p") String p, @Query("n") String n);

    /**
     * 退出登录
     *
     * @param userid
     * @param token
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/kill")
    Observable<ResponseDateT> logout(@Query("userid") String userid,
                                     @Query("token") String token, @Query("v") String v);

    /**
     * 喜欢漫画
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/loveComic")
    Observable<ResponseDateT<CouponRewardEntity>> loveComic(@Query("userid") String userid, @Query("imei") String imei,
                                                            @Query("token") String token, @Query("id") String id);

    /**
     * 更新性别
     *
     * @param userid
     * @param token
     * @param sex
     * @return
     */
    @POST(ComicApi.pathPrefix + "/passport/updateInfo")
    Observable<ResponseDateT> updateSex(@Query("userid") String userid,
                                        @Query("token") String token,
                                        @Query("sex") String sex);

    /**
     * 签到列表
     *
     * @param userid
     * @param token
     * @param imei
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/sign/list")
    Observable<ResponseDateT<SignListEntity>> fetchSignList(@Query("userid") String userid,
                                                            @Query("token") String token,
                                                            @Query("imei") String imei,
                                                            @Query("v") String v);

    /**
     * 删除某一本
     *
     * @param userid
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/bookcaseDel")
    Observable<ResponseDateT> removeBookcaseItem(@Query("userid") String userid, @Query("token") String token,
                                                 @Query("id") String id);

    /**
     * 儿童猜你喜欢
     *
     * @param ver
     * @param bookId
     * @param userid
     * @param token
     * @return
     */
    @GET(ComicApi.pathPrefix + "/young/recommend")
    Observable<ResponseDateT<GuessLikeResponse>> fetchYoungRecommend(@Query("ver") String ver, @Query("id") String bookId,
                                                                     @Query("userid") String userid, @Query("token") String token);

    /**
     * 报告广告的点击
     *
     * @param type
     * @param comicid
     * @param chapterid
     * @return
     */
    @GET(ComicApi.pathPrefix + "/stat/adClick")
    Observable<ResponseDateT> reportAdClick(@Query("type") String type, @Query("comicid") String comicid, @Query("chapterid") String chapterid);

    /**
     * 儿童模式
     *
     * @param userid
     * @param imei
     * @param token
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/young/index")
    Observable<ResponseDateT<HomeMutilEntity>> fetchYoungIndex(@Query("userid") String userid,
                                                               @Query("imei") String imei,
                                                               @Query("token") String token,
                                                               @Query("v") String v);

    /**
     * 更新签名
     *
     * @param userid
     * @param token
     * @param signature
     * @return
     */
    @POST(ComicApi.pathPrefix + "/passport/updateInfo")
    Observable<ResponseDateT> updateSignature(@Query("userid") String userid,
                                              @Query("token") String token,
                                              @Query("signature") String signature);


    /**
     * 添加至书架
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/bookcaseAdd")
    Observable<ResponseDateT> addToBookcase(@Query("userid") String userid, @Query("imei") String imei,
                                            @Query("token") String token, @Query("id") String id);

    /**
     * 更新阅读最新
     *
     * @param comicId
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/upReadComic")
    Observable<ResponseDateT> markComicRead(@Query("id") String comicId, @Query("userid") String userid, @Query("imei") String imei);

    /**
     * 设置密码
     *
     * @param userid
     * @param phone
     * @param sign
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(ComicApi.pathPrefix + "/passport/setPassword")
    Observable<ResponseDateT<ForgetPasswordSignEntity>> setPassword(@Query("userid") String userid,
                                                                    @Query("phone") String phone,
                                                                    @Query("sign") String sign,
                                                                    @Field("password") String password);

    /**
     * 获取书的详细页面
     *
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/show")
    Observable<ResponseDateT<BookListModel>> fetchBookDetail(@Query("id") String id, @Query("userid") String userid, @Query("imei") String imei);

    /**
     * 绑定手机号码
     *
     * @param mUserId
     * @param token
     * @param phone
     * @param code
     * @return
     */
    @GET(ComicApi.pathPrefix + "/passport/bindPhone")
    Observable<ResponseDateT<LoginEntity>> bindPhone(@Query("userid") String mUserId, @Query("token") String token, @Query("phone") String phone, @Query("code") String code);

    /**
     * 领取优惠券
     *
     * @param userid
     * @param token
     * @param code   优惠券code
     * @return
     */
    @GET(ComicApi.pathPrefix + "/coupon/get")
    Observable<ResponseDateT> claimCoupon(@Query("userid") String userid, @Query("token") String token, @Query("code") String code);

    /**
     * 交换
     *
     * @param id
     * @param userid
     * @param imei
     * @param ver
     * @return
     */
    @GET(ComicApi.pathPrefix + "/index/exchange")
    Observable<ResponseDateT<HomeTabEntity>> exchangeIndex(@Query("id") String id, @Query("userid") String userid,
                                                           @Query("imei") String imei, @Query("ver") String ver);

    /**
     * 获取书籍的章节信息，不需要token值
     *
     * @param comicId
     * @param userid
     * @param imei
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/showChapter")
    Observable<ResponseDateT<DBChapters>> fetchChapters(@Query("id") String comicId, @Query("userid") String userid,
                                                        @Query("imei") String imei);

    /**
     * 获取消息列表
     *
     * @param userid
     * @param token
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/message/list")
    Observable<ResponseDateT<List<MessagesinfoListModel>>> fetchMessages(@Query("userid") String userid,
                                                                         @Query("token") String token, @Query("p") String p, @Query("n") String n);

    /**
     * 兑换章节
     *
     * @param userid
     * @param token
     * @param id
     * @return
     */
    @POST(ComicApi.pathPrefix + "/shop/exchangeComicChapter")
    Observable<ResponseDateT> exchangeChapter(@Query("userid") String userid, @Query("token") String token, @Query("chapterid") String id);

    /**
     * 章节预览
     *
     * @param id
     * @param userid
     * @param imei
     * @param token
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/showChapterPreview")
    Observable<ResponseDateT<PreviewComicChapterEntity>> fetchChapterPreview(@Query("id") String id,
                                                                             @Query("userid") String userid,
                                                                             @Query("imei") String imei,
                                                                             @Query("token") String token);

    /**
     * 根据iconid更新头像
     *
     * @param userid
     * @param token
     * @param iconId
     * @return
     */
    @POST(ComicApi.pathPrefix + "/passport/updateIconUrl")
    Observable<ResponseDateT> updateIconUrl(@Query("userid") String userid, @Query("token") String token,
                                            @Query("id") String iconId);

    /**
     * 签到
     *
     * @param userid
     * @param token
     * @param imei
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/sign/in")
    Observable<ResponseDateT<SignEntity>> signIn(@Query("userid") String userid, @Query("token") String token,
                                                 @Query("imei") String imei, @Query("v") String v);

    /**
     * 返回排行列表
     *
     * @param id
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/top/list")
    Observable<ResponseDateT<List<BookListModel>>> fetchTopList(@Query("id") String id,
                                                                @Query("p") String p,
                                                                @Query("n") String n);

    /**
     * 设置最近阅读
     *
     * @param userid
     * @param token
     * @param imei
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/my/upLastRead")
    Observable<ResponseDateT> updateLastRead(@Query("userid") String userid, @Query("token") String token,
                                             @Query("imei") String imei, @Query("id") String id);

    /**
     * 搜索书集画集
     *
     * @param keyword
     * @param p
     * @param userid
     * @return
     */
    @POST(ComicApi.pathPrefix + "/so/comic")
    Observable<ResponseDateT<List<BookListModel>>> searchComicList(@Query("keyword") String keyword,
                                                                   @Query("p") String p,
                                                                   @Query("userid") String userid);

    /**
     * 创建微信订单
     *
     * @param userid
     * @param token
     * @param goodsId
     * @param paytype
     * @return
     */
    @GET(ComicApi.pathPrefix + "/wxpay/Order")
    Observable<ResponseDateT<OrderInfoEntity>> createWxOrder(@Query("userid") String userid,
                                                             @Query("token") String token,
                                                             @Query("goodsId") String goodsId,
                                                             @Query("paytype") String paytype);

    /**
     * 获取书集画集列表通过分类id
     *
     * @param cateid
     * @param p
     * @param n
     * @return
     */
    @GET(ComicApi.pathPrefix + "/book/list")
    Observable<ResponseDateT<List<BookListModel>>> fetchBookListByCate(@Query("cateid") String cateid,
                                                                       @Query("p") String p, @Query("n") String n);

    /**
     * 儿童模式的接口
     *
     * @param id
     * @param userid
     * @param imei
     * @param v
     * @return
     */
    @GET(ComicApi.pathPrefix + "/young/exchange")
    Observable<ResponseDateT<HomeTabEntity>> exchangeYoung(@Query("id") String id,
                                                           @Query("userid") String userid,
                                                           @Query("imei") String imei,
                                                           @Query("v") String v);

    /**
     * 获取好评免广告信息
     *
     * @param userid
     * @param imei
     * @param token
     * @return
     */
    @GET(ComicApi.pathPrefix + "/haoping/get")
    Observable<ResponseDateT<AdFreeEntity>> fetchReview(@Query("userid") String userid,
                                                        @Query("imei") String imei,
                                                        @Query("token") String token);

    /**
     * 催更
     *
     * @param userid
     * @param imei
     * @param id
     * @return
     */
    @GET(ComicApi.pathPrefix + "/urge/put")
    Observable<ResponseDateT> urgeComic(@Query("userid") String userid, @Query("imei") String imei,
                                        @Query("id") String id, @Query("v") String v);

}
