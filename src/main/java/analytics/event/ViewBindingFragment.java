/*
 * Base fragment that gets its binding from the subclass's createBinding in onCreateView and uses
 * the binding's root as the fragment view. onViewCreated calls initViews only for the first view
 * this instance creates, while binding is reassigned on every view creation.
 */
package analytics.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

/**
 * 基于ViewBinding的Fragment基类
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends Fragment {
    /**
     * Cleared after the first initViews call and never reset.
     */
    public boolean firstLoad = true;
    public T binding;

    @Override
    @Nullable
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            initViews();
            firstLoad = false;
        }
    }

    /**
     * Must return a non-null binding, because its root is returned directly as the fragment's
     * view.
     */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 仅在首次创建视图时调用
     */
    public abstract void initViews();
}
