// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare), which no registry serves: show() opens the
// system share chooser with the title as subject and the text followed by the url (or the title url) as text.
// The system text share carries no image, so the image url is kept but not sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String mTitle;
    private String mText;
    private String mUrl;
    private String mTitleUrl;
    private String mImageUrl;

    /** The system chooser has no single sign-on to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void show(Context context) {
        String url = mUrl != null ? mUrl : mTitleUrl;
        String text = mText == null ? url : (url == null ? mText : mText + " " + url);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, mTitle);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
