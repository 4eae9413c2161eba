package app.task2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
