package app.refresh.listener;

public interface RefreshAndLoadListener extends RefreshListener, LoadMoreListener {

}
