/*
 * Callback told which About settings row was tapped, identified by its type.
 */
package listener;

import com.telvatro.phoneclean.ui.home.about.adapter.data.HomeAboutSettingsType;

public interface HomeAboutItemClickListener {
    void onItemClick(HomeAboutSettingsType type);
}
