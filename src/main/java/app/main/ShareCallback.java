package app.main;

import app.net.ResponseCallback;

public class ShareCallback implements ResponseCallback<String> {
    
    public final MyFragment fragment;

    /**
     * Results go to the UI thread through getActivity(), so the fragment must still be attached
     * when the response arrives.
     */
    public ShareCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.getActivity().runOnUiThread(new ShareSuccessTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.getActivity().runOnUiThread(new ShareFailureTask(this, message));
    }
}
