/*
 * Builds a paged news request. The repository gives a builder for the host and the page, a
 * ServicesInterface proxy is created from it, and getInfo is asked for the page.
 */
package telvoto.purplebureau_hr_system_android_frontend.managers;

import android.content.Context;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.data.repositories.NewsInfoRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.NewsResultsModel;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;

import retrofit2.Call;

public class NewsInfoManager {
    NewsInfoRepository newsInfoRepository;

    public NewsInfoManager() {
        newsInfoRepository = new NewsInfoRepository();
    }


    public Call<NewsResultsModel> get_news(Context context, String host,
                                           String pageSize, String pageNum) throws IOException{
        // The repository receives only pageNum, while getInfo receives both pageSize and pageNum,
        // in that order. The returned Call has not been executed yet.
        return newsInfoRepository.getNewsInfo(context,host,pageNum).create(ServicesInterface.class)
                .getInfo(pageSize,pageNum);
    }


}
