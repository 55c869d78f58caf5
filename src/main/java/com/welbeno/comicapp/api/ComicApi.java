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

import d.a.b0;
import d.a.k0;

import f.e0;
import f.g0;

import java.util.List;

import retrofit2.z.f_2;
import retrofit2.z.o;
import retrofit2.z.t;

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
    @f_2(ComicApi.pathPrefix + "/passport/getPassword")
    b0<ResponseDateT> fetchPassword(@t("phone") String phone, @t("time") String time, @t("code") String code);

    /**
     * 付费章节
     *
     * @param userid
     * @param token
     * @param chapterid
     * @param autopay
     * @return
     */
    @o(ComicApi.pathPrefix + "/shop/buyComicChapter")
    b0<ResponseDateT> buyChapter(@t("userid") String userid, @t("token") String token,
                                         @t("chapterid") String chapterid, @t("autopay") String autopay);

    /**
     * 喜欢评论
     *
     * @param userid
     * @param token
     * @param commentId
     * @return
     */
    @o(ComicApi.pathPrefix + "/comment/love")
    b0<ResponseDateT> loveComment(@t("userid") String userid, @t("token") String token, @t("cid") String commentId);

    /**
     * 设置属性
     *
     * @param p
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/personalized")
    b0<ResponseDateT> fetchPersonalized(@t("userid") String userid, @t("imei") String imei, @t("up") String p, @t("v") String v);


    /**
     * Sends the user id, token and the "v" value as query parameters, all as strings. The result
     * carries a CouponRewardEntity, the same payload type returned by loveComic, loveChapter,
     * createComment and replyComment. Callers that already handle rewards from those calls can
     * reuse that handling here. A null argument is passed straight to Retrofit, which follows its
     * own rules for null query values.
     */
    @f_2(ComicApi.pathPrefix + "/coupon/getShare")
    b0<ResponseDateT<CouponRewardEntity>> fetchCouponShare(@t("userid") String userid, @t("token") String token, @t("v") String v);

    /**
     * VIP记录获取接口
     *
     * @param userid
     * @param token
     * @param p
     * @param n
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/vipHistory")
    b0<ResponseDateT<List<RecRecordEntity>>> fetchVipHistory(@t("userid") String userid, @t("token") String token, @t("p") String p, @t("n") String n);

    /**
     * 申请下载个人信息
     *
     * @param email
     * @param userid
     * @param token
     * @return
     */
    @o(ComicApi.pathPrefix + "/my/infodown")
    b0<ResponseDateT> requestInfoDownload(@t("email") String email, @t("userid") String userid, @t("token") String token);

    /**
     * 获取商品列表
     *
     * @param ver
     * @param type
     * @param userid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/shop/goodsList")
    b0<ResponseDateT<RechargeEntity>> fetchGoodsList(@t("ver") String ver, @t("type") String type, @t("userid") String userid);

    /**
     * 自动购买的列表
     *
     * @param userid
     * @param token
     * @param p
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/shop/listAutopay")
    b0<ResponseDateT<List<AutoComicListEntity>>> fetchAutopayList(@t("userid") String userid, @t("token") String token, @t("p") String p);

    /**
     * 取消喜欢
     *
     * @param userid
     * @param token
     * @param commentId
     * @return
     */
    @o(ComicApi.pathPrefix + "/comment/unlove")
    b0<ResponseDateT> unloveComment(@t("userid") String userid, @t("token") String token, @t("cid") String commentId);

    /**
     * 检查儿童密码
     *
     * @param userid
     * @param token
     * @param password
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/youngPasswordIsTrue")
    b0<ResponseDateT> checkYoungPassword(@t("userid") String userid, @t("token") String token, @t("password") String password);

    /**
     * 广告展示统计接口
     *
     * @param type
     * @param comicid
     * @param chapterid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/stat/adShow")
    b0<ResponseDateT> reportAdShow(@t("type") String type, @t("comicid") String comicid, @t("chapterid") String chapterid);

    /**
     * 儿童密码
     *
     * @param userid
     * @param token
     * @param password
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/youngPasswordSet")
    b0<ResponseDateT> setYoungPassword(@t("userid") String userid, @t("token") String token, @t("password") String password);

    /**
     * 取消自动购买
     *
     * @param userid
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/shop/cancelAutopay")
    b0<ResponseDateT> cancelAutopay(@t("userid") String userid, @t("token") String token, @t("id") String id);

    /**
     * Takes no parameters, so no user id, token or device id is sent, and the icon list cannot
     * depend on who asks. updateIconUrl later sends one of the returned icon ids under the query
     * name "id". Any change to how icons are identified has to keep these two calls consistent.
     */
    @f_2(ComicApi.pathPrefix + "/passport/iconlist")
    b0<ResponseDateT<List<IconEntity>>> fetchIconList();

    /**
     * 上传头像
     *
     * @param body
     * @return
     */
    @o(ComicApi.pathPrefix + "/passport/updateIcon")
    b0<g0> uploadIcon(@retrofit2.z.a e0 body);

    /**
     * 取消喜欢章节
     *
     * @param userid
     * @param token
     * @param chapterId
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/unloveChapter")
    b0<ResponseDateT> unloveChapter(@t("userid") String userid, @t("token") String token, @t("id") String chapterId);

    /**
     * 喜欢章节
     *
     * @param userid
     * @param imei
     * @param token
     * @param chapterId
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/loveChapter")
    b0<ResponseDateT<CouponRewardEntity>> loveChapter(@t("userid") String userid, @t("imei") String imei,
                                                              @t("token") String token, @t("id") String chapterId);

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
    @f_2(ComicApi.pathPrefix + "/book/listChapter")
    b0<ResponseDateT<List<ChapterListModel>>> listChapters(@t("userid") String userid, @t("imei") String imei,
                                                                   @t("id") String id, @t("p") String p, @t("n") String n);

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
    @o(ComicApi.pathPrefix + "/comment/create")
    b0<ResponseDateT<CouponRewardEntity>> createComment(@t("did2") String did2, @t("did") String did, @t("content") String content,
                                                                @t("userid") String userid, @t("token") String token, @t("v") String version);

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
    @f_2(ComicApi.pathPrefix + "/passport/partnerLogin")
    b0<ResponseDateT<LoginEntity>> partnerLogin(
            @t("partner") String partner,
            @t("uid") String uid,
            @t("openid") String openid,
            @t("name") String nick,
            @t("gender") String gender,
            @t("iconurl") String iconurl,
            @t("ver") String ver);

    /**
     * 获取标签
     *
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/so/navtips")
    b0<ResponseDateT<NavTips>> fetchNavTips();

    /**
     * 上传好评
     *
     * @param body
     * @return
     */
    @o(ComicApi.pathPrefix + "/haoping/upload")
    b0<g0> uploadReview(@retrofit2.z.a e0 body);

    /**
     * Uses the same path, annotation and ActStatus payload as fetchActStatus, and both send only
     * "v". Either method reaches the same endpoint with the same query, so a change to the path or
     * payload type in one must be mirrored in the other, or callers of the two will start to see
     * different results.
     */
    @f_2(ComicApi.pathPrefix + "/coupon/status")
    b0<ResponseDateT<ActStatus>> fetchCouponStatus(@t("v") String v);

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param password
     * @param nick
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/reg")
    b0<ResponseDateT<LoginEntity>> register(@t("phone") String phone, @t("code") String code,
                                                    @t("password") String password, @t("nick") String nick);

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
    @f_2(ComicApi.pathPrefix + "/index/index")
    b0<ResponseDateT<HomeMutilEntity>> fetchHomeIndex(@t("userid") String userid,
                                                              @t("imei") String imei,
                                                              @t("token") String token,
                                                              @t("ver") String ver,
                                                              @t("v") String v);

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
    @f_2(ComicApi.pathPrefix + "/comment/detail")
    b0<ResponseDateT<CommentReplyDetailEntity>> fetchCommentDetail(@t("did") String did,
                                                                           @t("rid") String rid,
                                                                           @t("imei") String imei,
                                                                           @t("userid") String userid,
                                                                           @t("pn") String pn, @t("ps") String ps);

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
    @o(ComicApi.pathPrefix + "/comment/create")
    b0<ResponseDateT<CouponRewardEntity>> replyComment(@t("did2") String did2, @t("did") String did,
                                                               @t("rid") String rid, @t("content") String content,
                                                               @t("userid") String userid, @t("token") String token, @t("v") String v);

    /**
     * 获取分类列表
     *
     * @return
     */
    @o(ComicApi.pathPrefix + "/category/list")
    b0<ResponseDateT<CatregroyModel>> fetchCategoryList();

    /**
     * 返回评论数
     * @param did
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/comment/count")
    b0<ResponseDateT<BookListModel>> fetchCommentCount(@t("did") String did);

    /**
     * 分享
     *
     * @param type
     * @param id
     * @param userid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/other/updateShare")
    b0<ResponseDateT> reportShare(@t("type") String type, @t("id") String id, @t("userid") String userid);

    /**
     * 获取猜你喜欢
     *
     * @param ver
     * @param bookId
     * @param userid
     * @param token
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/recommend")
    b0<ResponseDateT<GuessLikeResponse>> fetchRecommendedBooks(@t("ver") String ver, @t("id") String bookId,
                                                                       @t("userid") String userid, @t("token") String token);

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
    @f_2(ComicApi.pathPrefix + "/lottery/hand")
    b0<ResponseDateT<LotteryItemEntity>> drawLottery(@t("userid") String userid, @t("token") String token,
                                                             @t("imei") String imei, @t("v") String v, @t("source") String source);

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
    @f_2(ComicApi.pathPrefix + "/day/list")
    b0<ResponseDateT<List<BookListModel>>> fetchDayList(@t("userid") String userid, @t("imei") String imei,
                                                                @t("token") String token, @t("id") String id,
                                                                @t("p") String p, @t("n") String n);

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
    @o(ComicApi.pathPrefix + "/young//more")
    b0<ResponseDateT<List<BookListModel>>> fetchYoungMore(@t("userid") String userid, @t("imei") String imei,
                                                                  @t("token") String token, @t("id") String id,
                                                                  @t("p") String p, @t("n") String n, @t("v") String v);

    /**
     * 获取每日更新频道
     *
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/day")
    b0<ResponseDateT<List<GengXinChannelModel>>> fetchDayChannels();

    /**
     * 章节广告
     *
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/contentpiao")
    b0<ResponseDateT<ChapterAdEntity>> fetchChapterAd(@t("v") String v);

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/loginByPassword")
    b0<ResponseDateT<LoginEntity>> loginByPassword(@t("phone") String phone, @t("password") String password);

    /**
     * 删除历史记录
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/delHistory")
    b0<ResponseDateT> deleteHistory(@t("userid") String userid, @t("imei") String imei,
                                            @t("token") String token, @t("id") String id);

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
    @o(ComicApi.pathPrefix + "/address/up")
    b0<ResponseDateT> updateAddress(@t("userid") String userid, @t("token") String token,
                                            @t("name") String name, @t("phone") String phone,
                                            @t("address") String address);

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
    @f_2(ComicApi.pathPrefix + "/comment/list")
    b0<ResponseDateT<List<CommentListEntity>>> fetchCommentList(@t("did2") String did2, @t("did") String did,
                                                                        @t("imei") String imei,
                                                                        @t("userid") String userid,
                                                                        @t("pn") String pn, @t("ps") String ps);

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
    @f_2(ComicApi.pathPrefix + "/comment/listHotAd")
    b0<ResponseDateT<CommentHotListEntity>> fetchHotCommentList(@t("did2") String did2, @t("did") String did,
                                                                        @t("imei") String imei,
                                                                        @t("userid") String userid,
                                                                        @t("pn") String pn, @t("ps") String ps,
                                                                        @t("ver") String ver);

    /**
     * 获取分类列表
     *
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/category")
    b0<ResponseDateT<List<GengXinChannelModel>>> fetchChannels();

    /**
     * 获取推荐漫画列表
     *
     * @param cid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/recommend2")
    b0<ResponseDateT<RecommendComicEntity>> fetchRecommendedComic(@t("id") String cid);

    /**
     * 获取下载列表
     *
     * @param cid
     * @param userId
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/down")
    b0<ResponseDateT<Comic>> fetchBookDownload(@t("id") String cid, @t("userid") String userId);

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param time
     * @param code
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/postSMSCode")
    b0<ResponseDateT> sendSmsCode(@t("phone") String phone, @t("time") String time, @t("code") String code);

    /**
     * 通过视频获取章节
     *
     * @param id
     * @param userid
     * @param imei
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/video2Chapter")
    b0<ResponseDateT<DBChapters>> fetchVideoChapters(@t("id") String id, @t("userid") String userid,
                                                             @t("imei") String imei, @t("v") String v);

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
    @f_2(ComicApi.pathPrefix + "/coupon/list")
    b0<ResponseDateT<List<CouponListEntity>>> fetchCouponList(@t("userid") String userid,
                                                                      @t("token") String token,
                                                                      @t("p") String p,
                                                                      @t("n") String n,
                                                                      @t("ver") String ver);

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
    @o(ComicApi.pathPrefix + "/book/list")
    b0<ResponseDateT<List<BookListModel>>> fetchBookList(@t("cateid") String cid, @t("end") String end, @t("free") String free,
                                                                 @t("sort") String sort, @t("p") String p, @t("n") String n);

    /**
     * 顶部频道接口
     *
     * @param v
     * @return
     */
    @o(ComicApi.pathPrefix + "/top/index")
    b0<ResponseDateT<List<GengXinChannelModel>>> fetchTopIndex(@t("v") String v);

    /**
     * 忘记密码请求
     *
     * @param phone
     * @param code
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/getPassword2")
    b0<ResponseDateT<ForgetPasswordSignEntity>> fetchForgetPasswordSign(@t("phone") String phone, @t("code") String code);

    /**
     * 获取热评
     *
     * @param cid
     * @param imei
     * @param userid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/comment/listHot")
    b0<ResponseDateT<List<CommentListEntity>>> fetchHotComments(@t("did") String cid, @t("imei") String imei, @t("userid") String userid);

    /**
     * 删除书架
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/bookcaseDel")
    b0<ResponseDateT> removeFromBookcase(@t("userid") String userid, @t("imei") String imei,
                                                 @t("token") String token, @t("id") String id);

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
    @f_2(ComicApi.pathPrefix + "/my/indexHistory")
    b0<ResponseDateT<IndexHistoryEntity>> fetchIndexHistory(@t("userid") String userid, @t("imei") String imei,
                                                                    @t("token") String token, @t("p") String p, @t("n") String n);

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
    @o(ComicApi.pathPrefix + "/index/more")
    b0<ResponseDateT<List<BookListModel>>> fetchIndexMore(@t("userid") String userid, @t("imei") String imei,
                                                                  @t("token") String token, @t("id") String id,
                                                                  @t("p") String p, @t("n") String n);

    /**
     * 获取通知栏信息
     *
     * @return
     */
    @f_2("Index/getNoticeBarInfo")
    k0<NoticeResponse> fetchNoticeBarInfo();

    /**
     * 版本更新
     *
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/other/update")
    b0<ResponseDateT<UpdateInfoEntity>> fetchUpdateInfo();

    /**
     * 活动开关及参数
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/coupon/status")
    b0<ResponseDateT<ActStatus>> fetchActStatus(@t("v") String v);

    /**
     * 获取vip
     *
     * @param type
     * @param userid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/shop/goodsList")
    b0<ResponseDateT<VipEntity>> fetchVipGoods(@t("type") String type, @t("userid") String userid);

    /**
     * 重设密码 重置密码
     *
     * @param phone
     * @param code
     * @param password
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/resetPassword")
    b0<ResponseDateT<LoginEntity>> resetPassword(@t("phone") String phone, @t("code") String code, @t("password") String password);

    /**
     * 搜索书集画集
     *
     * @param keyword
     * @param p
     * @param userid
     * @param ver
     * @return
     */
    @o(ComicApi.pathPrefix + "/so/comic")
    b0<ResponseDateT<ComicSearchEntity>> searchComic(@t("keyword") String keyword, @t("p") String p, @t("userid") String userid, @t("ver") String ver);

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
    @f_2(ComicApi.pathPrefix + "/my/history")
    b0<ResponseDateT<List<BookListModel>>> fetchHistory(@t("userid") String userid, @t("imei") String imei,
                                                                @t("token") String token, @t("p") String p, @t("n") String n);

    /**
     * 获取最热搜索
     *
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/so/hot")
    b0<ResponseDateT<List<BookListModel>>> fetchHotSearchBooks();

    /**
     * 开屏广告
     *
     * @param ver
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/index/open")
    b0<ResponseDateT<AdsEntity>> fetchOpenAds(@t("ver") String ver);

    /**
     * 反馈
     *
     * @param tel
     * @param content
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/other/feedback")
    b0<ResponseDateT> sendFeedback(@t("tel") String tel, @t("content") String content);

    /**
     * 获取大转盘
     *
     * @param userid
     * @param imei
     * @param v
     * @param source
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/lottery/show")
    b0<ResponseDateT<LotteryEntity>> fetchLotteryInfo(@t("userid") String userid, @t("imei") String imei,
                                                              @t("v") String v, @t("source") String source);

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
    @f_2(ComicApi.pathPrefix + "/my/bookcase")
    b0<ResponseDateT<List<BookListModel>>> fetchBookcase(@t("userid") String userid, @t("imei") String imei,
                                                                 @t("token") String token, @t("p") String p, @t("n") String n);

    /**
     * 广告配置
     *
     * @param vc
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/config/getAdvConfing")
    b0<ResponseDateT<AdvConfing>> fetchAdvConfig(@t("vc") String vc);

    /**
     * 更新DeviceToken
     *
     * @param DeviceToken
     * @param userid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/other/updateDeviceToken")
    b0<ResponseDateT> updateDeviceToken(@t("DeviceToken") String DeviceToken, @t("userid") String userid);

    /**
     * banner
     *
     * @param imei
     * @param userid
     * @param ver
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/index/tan")
    b0<ResponseDateT<BannerEntity>> fetchBanner(@t("imei") String imei, @t("userid") String userid,
                                                        @t("ver") String ver, @t("v") String v);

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
    @f_2(ComicApi.pathPrefix + "/passport/partnerLogin")
    b0<ResponseDateT<LoginEntity>> partnerLoginWithInfo(
            @t("partner") String partner, @t("uid") String uid,
            @t("name") String nick, @t("gender") String gender,
            @t("iconurl") String iconurl);


    /**
     * 获取热门漫画书集画集信息
     *
     * @param ver
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/so/hot")
    b0<ResponseDateT<ComicHotSearchEntity>> fetchComicHotSearch(@t("ver") String ver);

    /**
     * 获取地址
     *
     * @param userid
     * @param token
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/address/get")
    b0<ResponseDateT<AddressEntity>> fetchAddress(@t("userid") String userid, @t("token") String token);

    /**
     * 更新token
     *
     * @param userid
     * @param token
     * @param refreshToken
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/tokenDeal")
    b0<ResponseDateT<UpdateTokenEntity>> refreshToken(@t("userid") String userid,
                                                              @t("token") String token, @t("refreshToken") String refreshToken);

    /**
     * 取消书集画集
     *
     * @param userId
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/unloveComic")
    b0<ResponseDateT> unloveComic(@t("userid") String userId, @t("imei") String imei,
                                          @t("token") String token, @t("id") String id);

    /**
     * 更新
     *
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/other/update2")
    b0<ResponseDateT<UpdateInfoEntity>> fetchUpdateInfoV2(@t("v") String v);

    /**
     * 获取用户信息
     *
     * @param userid
     * @param token
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/info")
    b0<ResponseDateT<UserInfoEntity>> fetchUserInfo(@t("userid") String userid, @t("token") String token);

    /**
     * 更新用户昵称
     *
     * @param userid
     * @param token
     * @param nick
     * @return
     */
    @o(ComicApi.pathPrefix + "/passport/updateNick")
    b0<ResponseDateT> updateNickname(@t("userid") String userid, @t("token") String token,
                                             @t("nick") String nick);

    /**
     * 获取优惠券章节
     *
     * @param id
     * @param userid
     * @param imei
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/coupon2Chapter")
    b0<ResponseDateT<DBChapters>> buyCouponChapter(@t("id") String id, @t("userid") String userid,
                                                           @t("imei") String imei, @t("v") String v);

    /**
     * 新闻列表
     *
     * @param p
     * @param n
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/news/list")
    b0<ResponseDateT<List<BookNewsinfoListModel>>> fetchNewsList(@t("p") String p, @t("n") String n);

    /**
     * 退出登录
     *
     * @param userid
     * @param token
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/kill")
    b0<ResponseDateT> logout(@t("userid") String userid,
                                     @t("token") String token, @t("v") String v);

    /**
     * 喜欢漫画
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/loveComic")
    b0<ResponseDateT<CouponRewardEntity>> loveComic(@t("userid") String userid, @t("imei") String imei,
                                                            @t("token") String token, @t("id") String id);

    /**
     * 更新性别
     *
     * @param userid
     * @param token
     * @param sex
     * @return
     */
    @o(ComicApi.pathPrefix + "/passport/updateInfo")
    b0<ResponseDateT> updateSex(@t("userid") String userid,
                                        @t("token") String token,
                                        @t("sex") String sex);

    /**
     * 签到列表
     *
     * @param userid
     * @param token
     * @param imei
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/sign/list")
    b0<ResponseDateT<SignListEntity>> fetchSignList(@t("userid") String userid,
                                                            @t("token") String token,
                                                            @t("imei") String imei,
                                                            @t("v") String v);

    /**
     * 删除某一本
     *
     * @param userid
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/bookcaseDel")
    b0<ResponseDateT> removeBookcaseItem(@t("userid") String userid, @t("token") String token,
                                                 @t("id") String id);

    /**
     * 儿童猜你喜欢
     *
     * @param ver
     * @param bookId
     * @param userid
     * @param token
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/young/recommend")
    b0<ResponseDateT<GuessLikeResponse>> fetchYoungRecommend(@t("ver") String ver, @t("id") String bookId,
                                                                     @t("userid") String userid, @t("token") String token);

    /**
     * 报告广告的点击
     *
     * @param type
     * @param comicid
     * @param chapterid
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/stat/adClick")
    b0<ResponseDateT> reportAdClick(@t("type") String type, @t("comicid") String comicid, @t("chapterid") String chapterid);

    /**
     * 儿童模式
     *
     * @param userid
     * @param imei
     * @param token
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/young/index")
    b0<ResponseDateT<HomeMutilEntity>> fetchYoungIndex(@t("userid") String userid,
                                                               @t("imei") String imei,
                                                               @t("token") String token,
                                                               @t("v") String v);

    /**
     * 更新签名
     *
     * @param userid
     * @param token
     * @param signature
     * @return
     */
    @o(ComicApi.pathPrefix + "/passport/updateInfo")
    b0<ResponseDateT> updateSignature(@t("userid") String userid,
                                              @t("token") String token,
                                              @t("signature") String signature);


    /**
     * 添加至书架
     *
     * @param userid
     * @param imei
     * @param token
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/bookcaseAdd")
    b0<ResponseDateT> addToBookcase(@t("userid") String userid, @t("imei") String imei,
                                            @t("token") String token, @t("id") String id);

    /**
     * 更新阅读最新
     *
     * @param comicId
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/upReadComic")
    b0<ResponseDateT> markComicRead(@t("id") String comicId, @t("userid") String userid, @t("imei") String imei);

    /**
     * 设置密码
     *
     * @param userid
     * @param phone
     * @param sign
     * @param password
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/setPassword")
    b0<ResponseDateT<ForgetPasswordSignEntity>> setPassword(@t("userid") String userid,
                                                                    @t("phone") String phone,
                                                                    @t("sign") String sign,
                                                                    @t("password") String password);

    /**
     * 获取书的详细页面
     *
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/show")
    b0<ResponseDateT<BookListModel>> fetchBookDetail(@t("id") String id, @t("userid") String userid, @t("imei") String imei);

    /**
     * 绑定手机号码
     *
     * @param mUserId
     * @param token
     * @param phone
     * @param code
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/passport/bindPhone")
    b0<ResponseDateT<LoginEntity>> bindPhone(@t("userid") String mUserId, @t("token") String token, @t("phone") String phone, @t("code") String code);

    /**
     * 领取优惠券
     *
     * @param userid
     * @param token
     * @param code   优惠券code
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/coupon/get")
    b0<ResponseDateT> claimCoupon(@t("userid") String userid, @t("token") String token, @t("code") String code);

    /**
     * 交换
     *
     * @param id
     * @param userid
     * @param imei
     * @param ver
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/index/exchange")
    b0<ResponseDateT<HomeTabEntity>> exchangeIndex(@t("id") String id, @t("userid") String userid,
                                                           @t("imei") String imei, @t("ver") String ver);

    /**
     * 获取书籍的章节信息，不需要token值
     *
     * @param comicId
     * @param userid
     * @param imei
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/showChapter")
    b0<ResponseDateT<DBChapters>> fetchChapters(@t("id") String comicId, @t("userid") String userid,
                                                        @t("imei") String imei);

    /**
     * 获取消息列表
     *
     * @param userid
     * @param token
     * @param p
     * @param n
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/message/list")
    b0<ResponseDateT<List<MessagesinfoListModel>>> fetchMessages(@t("userid") String userid,
                                                                         @t("token") String token, @t("p") String p, @t("n") String n);

    /**
     * 兑换章节
     *
     * @param userid
     * @param token
     * @param id
     * @return
     */
    @o(ComicApi.pathPrefix + "/shop/exchangeComicChapter")
    b0<ResponseDateT> exchangeChapter(@t("userid") String userid, @t("token") String token, @t("chapterid") String id);

    /**
     * 章节预览
     *
     * @param id
     * @param userid
     * @param imei
     * @param token
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/showChapterPreview")
    b0<ResponseDateT<PreviewComicChapterEntity>> fetchChapterPreview(@t("id") String id,
                                                                             @t("userid") String userid,
                                                                             @t("imei") String imei,
                                                                             @t("token") String token);

    /**
     * 根据iconid更新头像
     *
     * @param userid
     * @param token
     * @param iconId
     * @return
     */
    @o(ComicApi.pathPrefix + "/passport/updateIconUrl")
    b0<ResponseDateT> updateIconUrl(@t("userid") String userid, @t("token") String token,
                                            @t("id") String iconId);

    /**
     * 签到
     *
     * @param userid
     * @param token
     * @param imei
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/sign/in")
    b0<ResponseDateT<SignEntity>> signIn(@t("userid") String userid, @t("token") String token,
                                                 @t("imei") String imei, @t("v") String v);

    /**
     * 返回排行列表
     *
     * @param id
     * @param p
     * @param n
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/top/list")
    b0<ResponseDateT<List<BookListModel>>> fetchTopList(@t("id") String id,
                                                                @t("p") String p,
                                                                @t("n") String n);

    /**
     * 设置最近阅读
     *
     * @param userid
     * @param token
     * @param imei
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/my/upLastRead")
    b0<ResponseDateT> updateLastRead(@t("userid") String userid, @t("token") String token,
                                             @t("imei") String imei, @t("id") String id);

    /**
     * 搜索书集画集
     *
     * @param keyword
     * @param p
     * @param userid
     * @return
     */
    @o(ComicApi.pathPrefix + "/so/comic")
    b0<ResponseDateT<List<BookListModel>>> searchComicList(@t("keyword") String keyword,
                                                                   @t("p") String p,
                                                                   @t("userid") String userid);

    /**
     * 创建微信订单
     *
     * @param userid
     * @param token
     * @param goodsId
     * @param paytype
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/wxpay/Order")
    b0<ResponseDateT<OrderInfoEntity>> createWxOrder(@t("userid") String userid,
                                                             @t("token") String token,
                                                             @t("goodsId") String goodsId,
                                                             @t("paytype") String paytype);

    /**
     * 获取书集画集列表通过分类id
     *
     * @param cateid
     * @param p
     * @param n
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/book/list")
    b0<ResponseDateT<List<BookListModel>>> fetchBookListByCate(@t("cateid") String cateid,
                                                                       @t("p") String p, @t("n") String n);

    /**
     * 儿童模式的接口
     *
     * @param id
     * @param userid
     * @param imei
     * @param v
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/young/exchange")
    b0<ResponseDateT<HomeTabEntity>> exchangeYoung(@t("id") String id,
                                                           @t("userid") String userid,
                                                           @t("imei") String imei,
                                                           @t("v") String v);

    /**
     * 获取好评免广告信息
     *
     * @param userid
     * @param imei
     * @param token
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/haoping/get")
    b0<ResponseDateT<AdFreeEntity>> fetchReview(@t("userid") String userid,
                                                        @t("imei") String imei,
                                                        @t("token") String token);

    /**
     * 催更
     *
     * @param userid
     * @param imei
     * @param id
     * @return
     */
    @f_2(ComicApi.pathPrefix + "/urge/put")
    b0<ResponseDateT> urgeComic(@t("userid") String userid, @t("imei") String imei,
                                        @t("id") String id, @t("v") String v);

}
