// Replacement for the float button's listener (game.happy.afloat), outside code that can't be had here:
// one call for each entry of the float button's menu.
package game.happy.afloat;

public interface Listener {
    void onClickBtnUser();

    void onClickYinSi();

    void onClickKeFu();

    void onClickMoreGame();

    void onClickDaoJu();
}
