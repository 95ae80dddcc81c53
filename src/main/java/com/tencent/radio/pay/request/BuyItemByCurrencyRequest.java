/*
 * Builds the "BuyItemByCurrency" transfer request, which pays for items with currency. It turns
 * either one PayItemInfo or a batch of BuyItemModel entries into a list of ItemStatusByCurrency
 * records, sent with the caller's PayParam. Each constructor fills the request body through
 * setData before returning.
 */
package com.tencent.radio.pay.request;

import EVBEBEX.BuyItemByCurrencyReq;
import EVBEBEX.BuyItemByCurrencyRsp;
import EVBEBEX.ItemStatusByCurrency;
import EVBEBEX.PayParam;

import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.BuyItemModel;
import zalrenix.PayItemIdBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class BuyItemByCurrencyRequest extends TransferRequest
{
    public BuyItemByCurrencyRequest(PayItemInfo item, PayParam payParam)
    {
        super("BuyItemByCurrency", Type.READ, null, BuyItemByCurrencyRsp.class);
        // The list sent holds exactly one record, with the container, show and item type copied
        // from the PayItemInfo and itemPrice taken from PayItemIdBuilder.build.
        ItemStatusByCurrency itemStatusByCurrency = new ItemStatusByCurrency();
        itemStatusByCurrency.albumID = item.containerId;
        itemStatusByCurrency.showID = item.showId;
        itemStatusByCurrency.itemType = item.itemType;
        itemStatusByCurrency.itemPrice = PayItemIdBuilder.build(item);
        ArrayList itemList = new ArrayList();
        itemList.add(itemStatusByCurrency);
        setData(new BuyItemByCurrencyReq(null, itemList, 1, payParam));
    }

    /**
     * Every BuyItemModel becomes one or more records that share the given containerId; an empty
     * collection sends an empty list.
     */
    public BuyItemByCurrencyRequest(String containerId, Collection<BuyItemModel> buyItems, PayParam payParam)
    {
        super("BuyItemByCurrency", Type.READ, null, BuyItemByCurrencyRsp.class);
        ArrayList<ItemStatusByCurrency> pbBuyItems = new ArrayList();
        Iterator<BuyItemModel> iterator = buyItems.iterator();

        while (iterator.hasNext())
        {
            BuyItemModel buyItemModel = iterator.next();
            // A group model yields one record of type 3 keyed by its group ID. Any other model
            // yields one type-1 record per showPrices entry, so prices {"a"=10, "b"=20} add two
            // records, one per show.
            if (buyItemModel.isGroup)
            {
                ItemStatusByCurrency buyItem = new ItemStatusByCurrency();
                buyItem.itemType = 3;    //group
                buyItem.albumID = containerId;
                buyItem.strGroupId = buyItemModel.groupId;
                buyItem.itemPrice = buyItemModel.price;
                pbBuyItems.add(buyItem);
            }
            else
            {
                for (Map.Entry<String, Integer> entry : buyItemModel.showPrices.entrySet())
                {
                    ItemStatusByCurrency pbItem = new ItemStatusByCurrency();
                    pbItem.itemType = 1;
                    pbItem.albumID = containerId;
                    pbItem.showID = entry.getKey();
                    pbItem.itemPrice = entry.getValue();
                    pbBuyItems.add(pbItem);
                }
            }
        }

        setData(new BuyItemByCurrencyReq(null, pbBuyItems, 1, payParam));
    }

}
