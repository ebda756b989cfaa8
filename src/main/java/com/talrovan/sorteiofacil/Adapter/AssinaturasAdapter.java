/*
 * Shows Google Play Billing subscription products as clickable rows, each with the product name
 * and the formatted price of its first pricing phase. A tap passes the clicked adapter position to
 * the RecyclerViewInterface given at construction, so the caller can map it back to its own entry
 * in productDetailsList.
 */
package com.talrovan.sorteiofacil.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.talrovan.sorteiofacil.Interfaces.RecyclerViewInterface;
import com.talrovan.sorteiofacil.R;

import java.util.List;

public class AssinaturasAdapter extends RecyclerView.Adapter<AssinaturasAdapter.ProductDetailsViewHolder>{

    List<ProductDetails> productDetailsList;
    Context context;
    RecyclerViewInterface recyclerViewInterface;

    public AssinaturasAdapter(Context context, List<ProductDetails> productDetailsList, RecyclerViewInterface recyclerViewInterface) {
    this.productDetailsList = productDetailsList;
    this.context = context;
    this.recyclerViewInterface=recyclerViewInterface;
    }

    @NonNull
    @Override
    public ProductDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_item, parent, false);
        return new ProductDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailsViewHolder holder, int position) {
        ProductDetails product = productDetailsList.get(position);
        // Every product must be a subscription with at least one offer and one pricing phase,
        // since the first of each is read below without checks.
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        holder.type.setText(product.getName());
        // Only the first offer's first pricing phase is shown, as text the billing library has
        // already formatted with its currency.
        holder.price.setText(offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
    }

    @Override
    public int getItemCount() {
        return productDetailsList.size();
    }

    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder {

        TextView type,price;
        public ProductDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            price = itemView.findViewById(R.id.price);
            type = itemView.findViewById(R.id.type);
            // getAdapterPosition can be NO_POSITION (-1) while the layout is updating, and that
            // value is passed on as is.
            itemView.setOnClickListener(e-> recyclerViewInterface.onItemClick(getAdapterPosition()));
        }
    }
}
