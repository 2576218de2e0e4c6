/*
 * Album creation calls. Each method passes its arguments in order to the API service method of the
 * same name and returns that Observable composed with RxSchedulers.io_main(). The postAlbumAdd
 * overloads differ only in which values they send, and the compiler picks one from the argument
 * list.
 */
package com.belvalix.bean.model;

import com.google.gson.JsonObject;
import com.belvalix.bean.api.Api;
import com.belvalix.bean.contract.AlbumAddContract;
import com.belvalix.bean.rx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class AlbumAddModel implements AlbumAddContract.Model {

    @Override
    public Observable<JsonObject> postAlbumAdd(String album, int is_show, String username,String content, List<String> photos) {
        return Api.getApiService().postAlbumAdd(album,is_show,username,content,photos).compose(RxSchedulers.io_main());
    }

    /** Album without a vid: only the content and the pictures. */
    @Override
    public Observable<JsonObject> postAlbumAdd(String album, int is_show, String content, List<String> photos) {
        return Api.getApiService().postAlbumAdd(album,is_show,content,photos).compose(RxSchedulers.io_main());
    }

    /**
     * is_rank and is_show are both ints in different positions, so swapping them still compiles;
     * keep the order the service method uses.
     */
    @Override
    public Observable<JsonObject> postAlbumAdd(String album, int is_rank, String username, String content, int is_show, List<String> photos) {
        return Api.getApiService().postAlbumAdd(album,is_rank,username,content,is_show,photos).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postAlbumAbAdd(String album, int cid, String title, String content, List<String> photos) {
        return Api.getApiService().postAlbumAbAdd(album,cid,title,content,photos).compose(RxSchedulers.io_main());
    }

    /**
     * postTopicNow and postMailingAddress follow the same pass-through pattern with only album and
     * cid.
     */
    @Override
    public Observable<JsonObject> postTopicNow(String album, int cid) {
        return Api.getApiService().postTopicNow(album,cid).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<JsonObject> postMailingAddress(String album, int cid) {
        return Api.getApiService().postMailingAddress(album,cid).compose(RxSchedulers.io_main());
    }

}
