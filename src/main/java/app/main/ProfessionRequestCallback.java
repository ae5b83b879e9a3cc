package app.main;

import app.net.ResponseCallback;

public class ProfessionRequestCallback implements ResponseCallback<String> {
    public final ProfessionFragment fragment;

    public ProfessionRequestCallback(ProfessionFragment base) {
        fragment = base;
    }

    @Override
    public void onSuccess(String data) {
        fragment.getActivity().runOnUiThread(new ProfessionResponseTask(
                this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.getActivity().runOnUiThread(new ProfessionErrorTask(this,
                message));
    }
}
