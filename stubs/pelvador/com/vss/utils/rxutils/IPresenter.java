// Stand-in for the Vhall VSS SDK presenter base (vhall.com.vss.utils.rxutils.IPresenter; not served).
package pelvador.com.vss.utils.rxutils;

public interface IPresenter {
}
