package app.main;

import android.widget.ScrollView;

public class ReloadRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final ProfessionFragment owner;

    public ReloadRefreshListener(ProfessionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        ProfessionFragment.reloadProfessions(owner);
    }

    // clears the list before reloading
    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        owner.professions.clear();
        ProfessionFragment.reloadProfessions(owner);
    }

}
