// Stand-in for appcompat's menu presenter; used only by kinds that are not this app's jobs.
package popup;

public class MenuPresenter {
    public void showMenu() {}
}
