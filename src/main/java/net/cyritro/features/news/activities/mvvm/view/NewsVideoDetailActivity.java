package net.cyritro.features.news.activities.mvvm.view;

/** The news video detail screen: shows the news item it is opened with, as the news detail does. */
public class NewsVideoDetailActivity extends NewsDetailActivity {
}
