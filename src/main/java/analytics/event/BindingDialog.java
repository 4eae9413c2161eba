/*
 * Base dialog that builds its view binding by reflection from the subclass's type argument in
 * onCreate. It then sets that binding's root as content and makes the window background
 * transparent. Finally it calls three empty hooks in a fixed order, bindView, bindListeners and
 * initListeners, which subclasses override.
 */
package analytics.event;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import app.strings.ReflectHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基于ViewBinding的弹窗基类；视图在首次show时创建
 */
public abstract class BindingDialog<T extends ViewBinding> extends Dialog {
    /**
     * Stays null until onCreate has run, so getBinding returns null before then.
     */
    public T binding;

    public BindingDialog(Activity activity) {
        super(activity);
    }

    public final T getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 与ViewBindingActivity相同：通过反射创建泛型参数对应的绑定对象
        try {
            // This works only when the direct superclass is BindingDialog with a concrete class
            // argument. For a deeper subclass or a raw type, the cast or the Class cast fails.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // The static method looked up must take one LayoutInflater and is invoked with a null
            // receiver; ReflectHelper supplies its name.
            binding = (T) ((Class) type).getDeclaredMethod(ReflectHelper.decodeString(""), LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so onCreate stops instead of going on
            // with a null binding.
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The hooks run after setContentView, so overrides can use binding and its views.
        bindView();
        bindListeners();
        initListeners();
    }

    /** 填充视图内容 */
    public void bindView() {
    }

    /** 设置点击监听 */
    public void bindListeners() {
    }

    /** 设置点击监听（Kotlin 弹窗） */
    public void initListeners() {
    }
}
