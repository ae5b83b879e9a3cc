package app.main;

import app.net.ResponseCallback;

public class NotificationResponseCallback implements ResponseCallback<String> {

    public final NotificationFragment owner;

    public NotificationResponseCallback(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String responseBody) {
        owner.getActivity().runOnUiThread(new NotificationLoadSuccess(this, responseBody));
    }

    @Override
    public void onFailure(String requestUrl, String errorMessage) {
        owner.getActivity().runOnUiThread(new NotificationLoadFailure(this, errorMessage));
    }

}
