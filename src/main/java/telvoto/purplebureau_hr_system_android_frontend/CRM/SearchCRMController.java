/*
 * Opens searchable picker dialogs for CRM lookup lists: client sources, clients, currencies,
 * service groups, services under one ID, opportunity stages and result stages of one opportunity.
 * Every method sets up the given SpinnerSearchFragment in the same order: a no-title style, a
 * request listener that sends the dialog's search input to a presenter, an adapter that draws each
 * row's name through the shared Holder, and a selection listener that passes the tapped item to
 * the caller's typed callback. Only then is the dialog shown. When any of the four required
 * arguments is null, nothing is set up or shown.
 */
package telvoto.purplebureau_hr_system_android_frontend.CRM;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientSourcesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ClientsResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.CurrenciesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.OpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ResultOpportunityStagesResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.ServicesGroupsResponseModel;

/**
 * Holds no state and has only static methods, so each call configures its own dialog and the
 * methods can be called in any order.
 */
public class SearchCRMController {
    /**
     * Picker for client sources; rows show the name held under the item's attributes.
     */
    public static void handleSearchFragementClientResources( Context context, FragmentManager fragmentManager, GetClientResourcesPresenter presenter
            , SpinnerSearchFragment<ClientSourcesResponseModel.Datum> dialogFragment, SearchCRMController.OnItemSelected onItemSelected ) {
        // onItemSelected is not part of this check, so a null callback passes and only throws when
        // the user taps an item.
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            // DialogFragment reads its style when it builds its dialog, so this must run before
            // show; theme 0 lets DialogFragment choose its default theme for the style.
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<ClientSourcesResponseModel.Datum> adapter;
            // The page number is dropped, so the presenter only gets the typed text as its filter
            // and cannot ask for a later page of client sources.
            dialogFragment.setRequesDatatListener((page, search) -> presenter.getClientSource(search));
            // The row builder gets the position, the item and a view that may be recycled, and
            // returns the view to display; position is not used.
            adapter = new FragmentSpinnerAdapter<ClientSourcesResponseModel.Datum>(context, (position, item, view1) -> {
                        Holder holder;
                        // A null view means the adapter has no row to reuse, so one is inflated
                        // and its TextView lookup is stored once in a Holder.
                        if (view1 == null) {
                            // The null parent with attachToRoot false gives a detached row; any
                            // layout parameters on the XML root are dropped because there is no
                            // parent to build them from.
                            view1 = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                            holder = new Holder();
                            holder.name = (TextView) view1.findViewById(R.id.name);
                            view1.setTag(holder);
                        } else {
                            // A reused row made earlier by this builder already carries its Holder
                            // in the tag, so findViewById is not repeated for it.
                            holder = (Holder) view1.getTag();
                        }
                        // For a null item the text is left alone, so a recycled row keeps whatever
                        // name it showed before.
                        if (item != null) {
                            holder.name.setText( item.getAttributes().getName() );
                        }
                        return view1;

            } );



            // The adapter and listeners are attached before show so the dialog has them from its
            // first display.
            dialogFragment.setAdapter( adapter );
            // The tapped item is passed to the caller unchanged, with no copy or null check.
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            // Every method here uses the tag "dialog", so a lookup by that tag cannot tell which
            // picker is open.
            dialogFragment.show(fragmentManager, "dialog");
        }
    }
    /**
     * Picker for the client list; unlike client sources, the presenter gets both arguments the
     * dialog supplies.
     */
    public static void handleSearchFragementClientList( Context context, FragmentManager fragmentManager, GetClientListPresenter presenter
            , SpinnerSearchFragment<ClientsResponseModel.Datum> dialogFragment, SearchCRMController.OnItemSelectedClientList onItemSelected ) {
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<ClientsResponseModel.Datum> adapter;
            // The method reference passes the dialog's page and search text to getClientList
            // exactly as received, so paging requests reach this presenter.
            dialogFragment.setRequesDatatListener(presenter::getClientList);
            adapter = new FragmentSpinnerAdapter<ClientsResponseModel.Datum>(context, (position, item, view1) -> {
                Holder holder;
                if (view1 == null) {
                    view1 = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                    holder = new Holder();
                    holder.name = (TextView) view1.findViewById(R.id.name);
                    view1.setTag(holder);
                } else {
                    holder = (Holder) view1.getTag();
                }
                if (item != null) {
                    // Client items expose their name directly, not through getAttributes as the
                    // other pickers do.
                    holder.name.setText( item.getName()  );
                }
                return view1;

            } );



            dialogFragment.setAdapter( adapter );
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            dialogFragment.show(fragmentManager, "dialog");
        }
    }


    /**
     * Picker for currencies, built the same way as the client list with both request arguments
     * forwarded.
     */
    public static void handleSearchFragementCurrencies( Context context, FragmentManager fragmentManager, GetCurrenciesPresenter presenter
            , SpinnerSearchFragment<CurrenciesResponseModel.Datum> dialogFragment, SearchCRMController.OnItemSelectedCurrencies onItemSelected ) {
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<CurrenciesResponseModel.Datum> adapter;
            // getCurrencies receives the page and the search text in the order the listener gets
            // them.
            dialogFragment.setRequesDatatListener(presenter::getCurrencies);
            adapter = new FragmentSpinnerAdapter<CurrenciesResponseModel.Datum>(context, (position, item, view1) -> {
                Holder holder;
                if (view1 == null) {
                    view1 = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                    holder = new Holder();
                    holder.name = (TextView) view1.findViewById(R.id.name);
                    view1.setTag(holder);
                } else {
                    holder = (Holder) view1.getTag();
                }
                if (item != null) {
                    holder.name.setText( item.getAttributes().getName() );
                }
                return view1;

            } );



            dialogFragment.setAdapter( adapter );
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            dialogFragment.show(fragmentManager, "dialog");
        }
    }

    /**
     * Picker for service groups; the page and search text reach getServicesGroups unchanged.
     */
    public static void handleSearchFragementServiceGourp( Context context, FragmentManager fragmentManager, GetServicesGroupsPresenter presenter
            , SpinnerSearchFragment<ServicesGroupsResponseModel.Datum> dialogFragment, SearchCRMController.OnItemSelectedSerciecGroup onItemSelected ) {
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<ServicesGroupsResponseModel.Datum> adapter;
            dialogFragment.setRequesDatatListener(presenter::getServicesGroups);
            // Same row builder as the others; the recycled view parameter is named view here
            // instead of view1.
            adapter = new FragmentSpinnerAdapter<ServicesGroupsResponseModel.Datum>(context, (position, item, view ) -> {
                Holder holder;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                    holder = new Holder();
                    holder.name = (TextView) view.findViewById(R.id.name);
                    view.setTag(holder);
                } else {
                    holder = (Holder) view.getTag();
                }
                if (item != null) {
                    // The name comes from the item's attributes, the same path used for client
                    // sources and currencies.
                    holder.name.setText( item.getAttributes().getName() );
                }
                return view;

            } );



            dialogFragment.setAdapter( adapter );
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            dialogFragment.show(fragmentManager, "dialog");
        }
    }
    /**
     * Picker for the services inside one service ID; it shares the Datum type and callback
     * interface with the service-group picker, so a caller can pass one handler to both.
     */
    public static void handleSearchFragementServiceByID( Context context, FragmentManager fragmentManager, String serviceID,
                                                         GetServicesGroupsPresenter presenter
            , SpinnerSearchFragment<ServicesGroupsResponseModel.Datum> dialogFragment, SearchCRMController.OnItemSelectedSerciecGroup onItemSelected ) {
        // serviceID is not checked here, so a null ID is passed on to getServiceByID with every
        // request.
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<ServicesGroupsResponseModel.Datum> adapter;
            // serviceID is captured when this method is called, so every request uses that same
            // ID. The page number is dropped; the typed text goes through as the filter.
            dialogFragment.setRequesDatatListener((page, search) -> presenter.getServiceByID(serviceID, search));
            adapter = new FragmentSpinnerAdapter<ServicesGroupsResponseModel.Datum>(context, (position, item, view ) -> {
                Holder holder;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                    holder = new Holder();
                    holder.name = (TextView) view.findViewById(R.id.name);
                    view.setTag(holder);
                } else {
                    holder = (Holder) view.getTag();
                }
                if (item != null) {
                    holder.name.setText( item.getAttributes().getName() );
                }
                return view;

            } );



            // Selection handling matches the service-group picker: the tapped Datum goes straight
            // to the caller.
            dialogFragment.setAdapter( adapter );
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            dialogFragment.show(fragmentManager, "dialog");
        }
    }

    /**
     * Picker for opportunity stages; its request listener keeps only the search text.
     */
    public static void handleSearchFragementOpportunityStages( Context context, FragmentManager fragmentManager, GetOpportunityStagesPresenter presenter
            , SpinnerSearchFragment<OpportunityStagesResponseModel.Datum> dialogFragment, OnItemSelectedOpportunityStages onItemSelected ) {
        // As in the other pickers, the callback is left out of this check.
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<OpportunityStagesResponseModel.Datum> adapter;
            // The page number is dropped; only the typed text reaches getOpportunityStages.
            dialogFragment.setRequesDatatListener((page, search) -> presenter.getOpportunityStages(search));
            adapter = new FragmentSpinnerAdapter<OpportunityStagesResponseModel.Datum>(context, (position, item, view1) -> {
                Holder holder;
                if (view1 == null) {
                    view1 = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                    holder = new Holder();
                    holder.name = (TextView) view1.findViewById(R.id.name);
                    view1.setTag(holder);
                } else {
                    holder = (Holder) view1.getTag();
                }
                if (item != null) {
                    holder.name.setText( item.getAttributes().getName() );
                }
                return view1;

            } );
            // Attached before show, as in the other pickers, so the first display already uses
            // this adapter.
            dialogFragment.setAdapter( adapter );
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            dialogFragment.show(fragmentManager, "dialog");
        }
    }
    /**
     * Picker for the result stages of one opportunity, fed by the same presenter type as the stage
     * picker but through getResultOpportunityStages.
     */
    public static void handleSearchFragementResultOpportunityStages( Context context, FragmentManager fragmentManager, String opportunityID,
                                                                     GetOpportunityStagesPresenter presenter
            , SpinnerSearchFragment<ResultOpportunityStagesResponseModel.Datum> dialogFragment, OnItemSelectedReduleOpportunityStages onItemSelected ) {
        // opportunityID is not part of this check, so a null ID still opens the dialog and is sent
        // with each request.
        if ( context != null && fragmentManager != null && presenter != null && dialogFragment != null ) {

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            FragmentSpinnerAdapter<ResultOpportunityStagesResponseModel.Datum> adapter;
            // opportunityID is captured when this method is called and sent with every request.
            // The page number is not forwarded; the typed text goes through as the filter.
            dialogFragment.setRequesDatatListener((page, search) -> presenter.getResultOpportunityStages(opportunityID, search));
            adapter = new FragmentSpinnerAdapter<ResultOpportunityStagesResponseModel.Datum>(context, (position, item, view1) -> {
                Holder holder;
                if (view1 == null) {
                    view1 = LayoutInflater.from(context).inflate(R.layout.visit_clients_item, null, false);
                    holder = new Holder();
                    holder.name = (TextView) view1.findViewById(R.id.name);
                    view1.setTag(holder);
                } else {
                    holder = (Holder) view1.getTag();
                }
                if (item != null) {
                    // Result-stage items also keep their name under attributes.
                    holder.name.setText( item.getAttributes().getName() );
                }
                return view1;

            } );
            dialogFragment.setAdapter( adapter );
            dialogFragment.setOnItemSelectedListener(( item )->{
                onItemSelected.onItemSelected(item);
            });
            dialogFragment.show(fragmentManager, "dialog");
        }
    }


    /**
     * Callback for the client-source picker, called once for each tap with that row's item.
     */
    public interface OnItemSelected {
        void onItemSelected(ClientSourcesResponseModel.Datum clientItem);
    }
    /**
     * Callback for the client-list picker; the item is the Datum behind the tapped row.
     */
    public interface OnItemSelectedClientList {
        void onItemSelected(ClientsResponseModel.Datum ClientItem);
    }
    /**
     * Callback for the currency picker.
     */
    public interface OnItemSelectedCurrencies {
        void onItemSelected(CurrenciesResponseModel.Datum CurrenciesItem);
    }
    /**
     * Callback shared by the service-group picker and the service-by-ID picker.
     */
    public interface OnItemSelectedSerciecGroup {
        void onItemSelected(ServicesGroupsResponseModel.Datum defaultResponseModel);
    }
    /**
     * Callback for the opportunity-stage picker.
     */
    public interface OnItemSelectedOpportunityStages {
        void onItemSelected(OpportunityStagesResponseModel.Datum defaultResponseModel);
    }
    /**
     * Callback for the result-stage picker, receiving the result Datum type instead of the stage
     * Datum.
     */
    public interface OnItemSelectedReduleOpportunityStages {
        void onItemSelected(ResultOpportunityStagesResponseModel.Datum defaultResponseModel);
    }
    /**
     * One Holder is made per inflated row and stored in its tag; every picker uses it because they
     * all inflate visit_clients_item and fill only its name TextView.
     */
    public static class Holder {
        TextView name;
    }
}
