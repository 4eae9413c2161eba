package untracked;

/**
 * 标记接口：实现它的页面不计入前台页面数，只按“非统计页面”上报
 */
public interface UntrackedActivity {
}
