package org.telrizo.mycap.core;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * A screen with the toolbar's up arrow, which goes back, and its own title in the action bar.
 * Java, so that Kotlin subclasses can set the title both as setTitle(..) and as title = ...
 */
public class ToolbarBackButtonFragment extends Fragment {

    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        showTitle();
    }

    public String getTitle() {
        return title;
    }

    /**
     * May be called before the view exists; the title is kept and shown again on resume.
     */
    public void setTitle(String title) {
        this.title = title;
        showTitle();
    }

    private void showTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && title != null) {
            actionBar.setTitle(title);
        }
    }

    @Nullable
    private ActionBar getSupportActionBar() {
        return getActivity() instanceof AppCompatActivity
                ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    }

    /**
     * The up arrow acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
