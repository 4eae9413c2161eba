package header;

/** The header row of a list; a click on it reports its title. */
public class HeaderHolder {
    public void onHeaderClick(String header) {
    }
}
