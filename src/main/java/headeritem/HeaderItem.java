package headeritem;

/** The header entry of a list: the title it shows. */
public final class HeaderItem {
    public String header;
}
