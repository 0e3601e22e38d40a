/*
 * Drives a three-level category browser. The top list shows classes, the left list shows the
 * brands of the selected class, and the right list shows the types of the selected brand.
 * loadBrandList asks managerEngine for the whole tree, and the reply arrives in callBackMessage,
 * which caches it and selects the first class and its first brand. Item clicks and
 * onPagerDataChange both read that cached tree and update currclassID and currbrandID. Tapping a
 * type opens ProductListATY with those IDs. The presenter registers with RefreshViewManager when
 * built and unregisters in onDestroy.
 */
package com.example.zngkdt.mvp.main.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.main.fragment.adapter.mainSecondLeftAdapter;
import com.example.zngkdt.mvp.main.fragment.adapter.mainSecondRightAdapter;
import com.example.zngkdt.mvp.main.fragment.biz.mainSecondView;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandArray;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandBrands;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandTypes;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnMainSecondPagerListener;
import com.example.zngkdt.mvp.productlist.ProductListATY;
import com.example.zngkdt.mvp.seller.fragment.adapter.sellerFourFragmentAdapter;

import java.util.List;

/**
 * 
 * 首页分类
 *
 */
public class mainSecondPresenter extends BasePresenter implements OnMainSecondPagerListener{
	private mainSecondView mmainSecondView;
	/**
	 * Last reply from the category query; null until the first reply arrives, and every click
	 * handler and selection method reads through it.
	 */
	private queryClassAndTypeAndBrandJson mqueryClassAndTypeAndBrandJson;
	private sellerFourFragmentAdapter Topadapter;//顶部
	private mainSecondLeftAdapter Leftadapter;//左侧
	private mainSecondRightAdapter RightAdapter;//右侧
	/**
	 * Types currently shown in the right list, so a right-list position maps straight to an entry
	 * here.
	 */
	private List<queryClassAndTypeAndBrandTypes> types;
	/**
	 * Class and brand IDs sent to the product list; they stay "0" until data is first shown.
	 */
	private String currclassID="0";
	private String currbrandID="0";
	public mainSecondPresenter(AC ac,mainSecondView mmainSecondView) {
		super(ac);
		this.mmainSecondView=mmainSecondView;
		mIntent=new Intent();
		// Lets RefreshViewManager call onPagerDataChange on this presenter until onDestroy
		// unregisters it.
		RefreshViewManager.getInstance().registenerEventListener(ac, this);
	}
	
	public void loadCacheData(){
		// Only delegates; every load goes to the network.
		loadBrandList();
		
	}
	public void loadBrandList(){
		 // Shop type and operating centre ID come from the stored login reply, so login data must
		 // exist here; the result is delivered through mHandler to callBackMessage.
		 managerEngine.queryClassAndTypeAndBrand(constact.mloginJson.getData().getShopType(),constact.mloginJson.getData().getOperCenterID(),mHandler);
	}
	/**
	 * Call after the view exists; the lists stay empty until a reply fills them, so clicks only
	 * reach these handlers once the cached tree is set.
	 */
	public void listenerLeftAndRightListView(){
		
		mmainSecondView.getmain_container_second_layout_top_lv().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A class click selects that class, resets the left list to its first brand, and
				// shows that brand's types.
				Topadapter.setSelectColor(position);
				currclassID=mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getClassID();
				if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands()!=null
						&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().size()!=0){
					adapterLeft(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands(),0);
					if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(0).getTypes()!=null
							&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(0).getTypes().size()!=0){
						adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(0).getTypes());

					}else{
						// With no types, the right list is cleared so the previous brand's types
						// no longer show.
						showMessage("抱歉,暂无在销型号");
						if(RightAdapter!=null){
							RightAdapter.resetAdapter();
						}
					}
				
				}else{
					// With no brands, both lower lists are cleared.
					showMessage("抱歉,暂无品牌");
					if(Leftadapter!=null){
						Leftadapter.resetAdapter();
					}
					if(RightAdapter!=null){
						RightAdapter.resetAdapter();
					}
				}
			}
		});
		mmainSecondView.getmain_container_second_layout_lv().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The class is found through the top adapter's selected index, so the brand
				// position indexes the brands of the highlighted class.
				currbrandID=mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getBrandID();
				// Scrolls the clicked brand to the top of its list over 300 ms.
				mmainSecondView.getmain_container_second_layout_lv().smoothScrollToPositionFromTop(position, 0, 300);
				Leftadapter.setSelectColor(position);
				if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getTypes()!=null
						&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getTypes().size()!=0){
					adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getTypes());	
				}else{
					showMessage("抱歉,暂无在销型号");
					if(RightAdapter!=null){
						RightAdapter.resetAdapter();
					}
				}
				
			}
		});
		mmainSecondView.getmain_container_second_layout_right_lv().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Type name and ID are read from types, the list last given to adapterRight, so
				// they match the row tapped.
				Bundle bundle=new Bundle();
				bundle.putString("classID", currclassID);
				bundle.putString("brandID", currbrandID);
				bundle.putString("typeID", types.get(position).getTypeID());
				bundle.putString("name", types.get(position).getTypeName());
				setIntent(ProductListATY.class,bundle );
				
			}


	
		});
	}
	@Override
	public void callBackMessage(Message msg) {
		// Only the category-query reply is handled; any other message is ignored.
		switch (msg.what) {
		case MessageWhat.queryClassAndTypeAndBrand:
			// A null payload is treated as a network failure and the cached reply is left
			// unchanged.
			if(msg.obj==null){
				showMessage("网络异常");
			}else{
				mqueryClassAndTypeAndBrandJson=(queryClassAndTypeAndBrandJson) msg.obj;
				if(mqueryClassAndTypeAndBrandJson.getCode().equals(constact.code.is200)){
					if(mqueryClassAndTypeAndBrandJson.getData()!=null
							&&mqueryClassAndTypeAndBrandJson.getData().getArray()!=null&&mqueryClassAndTypeAndBrandJson.getData().getArray().size()!=0){
						// Default selection is class 0 and brand 0. If class 0 has no brands, the
						// left and right lists are not touched.
						adapterTop(0);
						if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands()!=null
								&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().size()>0){
							adapterLeft(mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands(),0);
							if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().get(0).getTypes()!=null
									&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().get(0).getTypes().size()>0){
								adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().get(0).getTypes());
							}
						}
					}
				}else{
					// On a non-200 code the server message is shown; code is20000 additionally
					// raises the exit-and-update warning.
					showMessage(mqueryClassAndTypeAndBrandJson.getMessage());
					if(mqueryClassAndTypeAndBrandJson.getCode().equals(constact.code.is20000)){
						ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					}
				}
			}
			break;

		default:
			break;
		}
		
	}
	/**
	 * The adapter is created on the first call and reused after that, receiving the fresh list and
	 * the highlight for position.
	 */
	private void adapterTop(int position){
		currclassID=mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getClassID();
		if(Topadapter==null){
			Topadapter=new sellerFourFragmentAdapter(ac, mqueryClassAndTypeAndBrandJson.getData().getArray());
			mmainSecondView.getmain_container_second_layout_top_lv().setAdapter(Topadapter);
		}else{
			Topadapter.setItem(mqueryClassAndTypeAndBrandJson.getData().getArray());
			Topadapter.setSelectColor(position);
		}
	}
	private void adapterLeft(List<queryClassAndTypeAndBrandBrands> brands,int position){
		// Records the brand at position, so brands must be non-null and position in range.
		currbrandID=brands.get(position).getBrandID();
		if(Leftadapter==null){
			Leftadapter=new mainSecondLeftAdapter(ac, brands);
			mmainSecondView.getmain_container_second_layout_lv().setAdapter(Leftadapter);
		}else{
			Leftadapter.setItem(brands);
			mmainSecondView.getmain_container_second_layout_lv().smoothScrollToPositionFromTop(position, 0, 300);
			Leftadapter.setSelectColor(position);
		}
	}
	private void adapterRight(List<queryClassAndTypeAndBrandTypes> types){
		// Kept for the right-list click handler to resolve the tapped type.
		this.types=types;
		if(RightAdapter==null){
			RightAdapter=new mainSecondRightAdapter(ac, types);
			mmainSecondView.getmain_container_second_layout_right_lv().setAdapter(RightAdapter);
		}else{
			RightAdapter.setItem(types);
		}
	}
	
	public void goHotWord(){//热词
		// Opens the hot-word screen with no extras.
		setIntent(HotWordATY.class, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		//取消数据监听
		RefreshViewManager.getInstance().unRegistenerEventListener();
	}
	@Override
	public void onPagerDataChange(String classID,String brandID) {
			// Does nothing until a successful reply is cached.
			if(mqueryClassAndTypeAndBrandJson!=null&&mqueryClassAndTypeAndBrandJson.getCode().equals(constact.code.is200)){
				if(mqueryClassAndTypeAndBrandJson.getData()!=null
						&&mqueryClassAndTypeAndBrandJson.getData().getArray()!=null
						&&mqueryClassAndTypeAndBrandJson.getData().getArray().size()!=0){
					// Holds the class index and brand index of the match, with both starting at 0.
					int[] position={0,0};//index=0 为第一个下标 index=1 为 品牌下标
					for(int i=0;i<mqueryClassAndTypeAndBrandJson.getData().getArray().size();i++){
						// The first class with a matching ID ends the outer loop. For example,
						// classID matching class 2 and brandID matching its brand 1 gives {2,1},
						// which is passed to positionToSelect. If the class matches but no brand
						// does, or no class matches, the screen is left as it was.
						if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(i).getClassID().equals(classID)){//下标
							position[0]=i;
							if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(i).getBrands()!=null
									&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(i).getBrands().size()!=0){
								for(int j=0;j<mqueryClassAndTypeAndBrandJson.getData().getArray().get(i).getBrands().size();j++){
									if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(i).getBrands().get(j).getBrandID().equals(brandID)){
										position[1]=j;
										positionToSelect(position);
										break;
									}
								}
							}
							break;
						}
					}
				}
			}
	}
	private void positionToSelect(int[] position){
		// Updates all three lists for a class and brand index pair. If that brand has no types,
		// the right list keeps its current items.
		adapterTop(position[0]);
		adapterLeft(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position[0]).getBrands(),position[1]);
		if(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position[0]).getBrands().get(position[1]).getTypes()!=null
				&&mqueryClassAndTypeAndBrandJson.getData().getArray().get(position[0]).getBrands().get(position[1]).getTypes().size()>0){
			adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position[0]).getBrands().get(position[1]).getTypes());
		}
	}
}
